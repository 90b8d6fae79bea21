/*
 * Binds TogetherBean.ResponseBean rows through BaseQuickAdapter's convert. Each row's checkbox
 * mirrors and writes the bean's checked flag. Because cb_check is also registered as a child click
 * view, a tap reaches the screen's item-child-click listener too.
 */
package com.xy.xsy.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xy.xsy.Bean.TogetherBean;
import com.xy.xsy.R;

import java.util.List;

/**
 * Unsettled order rows; a tap on a row's cb_check toggles its checked flag, then reports the child
 * click so the screen can count.
 */
public class TogetherAdapter extends BaseQuickAdapter<TogetherBean.ResponseBean, BaseViewHolder> {

    public TogetherAdapter(int layoutResId, List<TogetherBean.ResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TogetherBean.ResponseBean item) {
        // addOnClickListener makes taps on cb_check reach the adapter's item-child-click listener,
        // where the screen can act on the changed flag.
        helper.setText(R.id.tv_order_no, item.getOrder_no())
                .setText(R.id.tv_amount, "￥" + item.getOrder_amt())
                .setText(R.id.tv_time, item.getOrder_time())
                .addOnClickListener(R.id.cb_check);
        CheckBox checkBox = helper.getView(R.id.cb_check);
        // The old listener is cleared first. On a reused row it still belongs to the previous
        // item, and setChecked below would otherwise write this item's state into that other bean.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writes the new state into the bean, so the flag stays right when the row scrolls
                // away and is bound again.
                item.setChecked(b);
            }
        });
    }
}
