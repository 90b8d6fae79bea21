/*
 * Displays a list of card records in a RecyclerView. Each row shows the bank name, the decoded and
 * masked card number, the amount spent, the masked holder name, a background image and tint chosen
 * from the bank name, and a logo loaded by Glide. ButterKnife binds the holder's views in
 * MyHolder's constructor, and onBindViewHolder fills them from mList at the given position. A tap
 * on a row passes that position to mItemClickListener, which must be set before any row is tapped.
 */
package com.xy.xsy.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xy.xsy.Bean.CreditCardBean;
import com.xy.xsy.R;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.HideNumberUtil;

import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.MyHolder> {
    /**
     * These five groups of bank names decide the tint in setBG. The groups are searched in the
     * order declared, blue first, so a name that fits entries in two groups takes the earlier
     * group's colour.
     */
    private String[] blueColor = new String[]{"中国建设银行", "交通银行", "兴业银行", "中国民生银行", "浦发银行", "天津银行", "广东发展银行", "齐鲁银行", "威海市商业银行", "上海银行"};
    private String[] redColor = new String[]{"中国银行", "华夏银行", "中国人民银行", "招商银行", "广发银行", "大连银行", "青岛银行", "中信银行", "北京银行", "中国工商银行", "南京银行"};
    private String[] greenColor = new String[]{"中国农业发展银行", "中国农业银行", "中国信合", "中国邮政储蓄银行", "烟台银行", "日照银行"};
    private String[] yelloColor = new String[]{"宁波银行", "浙商银行", "平安银行", "恒丰银行"};
    private String[] violetColor = new String[]{"中国光大银行"};
    private Context mContext;
    /**
     * The list is kept by reference and getItemCount reads its size on each call, so changes the
     * owner makes appear only after it notifies the adapter.
     */
    private List<CreditCardBean.ResponseBean> mList;
    /**
     * Nothing in this class assigns it, and the click handler calls it directly.
     */
    public ItemClickListener mItemClickListener;

    public WalletAdapter(Context context, List<CreditCardBean.ResponseBean> list) {
        this.mContext = context;
        mList = list;
    }

    @Override
    public WalletAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.wallet_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final WalletAdapter.MyHolder myHolder, final int position) {
        // The same bank name drives the text, the background image and the tint below.
        String name = mList.get(position).getBankName();
        myHolder.mBankName.setText(name);

        // If decoding the card number fails, the exception is printed and the row shows no number,
        // so a recycled holder does not keep the last card's.
        try {
            myHolder.mBankCard.setText(HideNumberUtil.hideCardNo(6, 4, Des3Util.decode(mList.get(position).getCardNum())));
        } catch (Exception e) {
            e.printStackTrace();
            myHolder.mBankCard.setText("");
        }
        myHolder.mBuy.setText("已消费: " + mList.get(position).getTransMoney() + " 元");

        // The holder's name goes through the same masking helper, with arguments 1 and 0 instead
        // of 6 and 4.
        myHolder.mBellDay.setText("姓名: " + HideNumberUtil.hideCardNo(1, 0, mList.get(position).getCardName()));
        // Both helpers set a value on every path, so a recycled row never keeps the previous
        // bank's image or colour.
        getIvBg(name, myHolder.mIvBg);
        setBG(myHolder.ll_card, mList.get(position).getBankName());
        // The icon path is appended to a fixed base address, and the launcher icon shows until the
        // image loads. Glide ties the request to this ImageView, so a new load replaces the row's
        // earlier one.
        Glide.with(mContext)
                .load("http://cards.example/" + mList.get(position).getBankIcon())
                .placeholder(R.drawable.ic_launcher)
                .into(myHolder.logo);
        // A new listener replaces the old one on each bind and captures position as it was at bind
        // time.
        myHolder.ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.oncLick(position);
            }
        });
    }

    /**
     * The tests run top to bottom and the first key found inside bankName picks the image. A name
     * that contains several keys gets the image of the earliest one, and any other name gets the
     * default image.
     */
    private void getIvBg(String bankName, ImageView iv) {
        if (bankName.contains("北京银行")) {
            iv.setImageResource(R.mipmap.bjyh);
        } else if (bankName.contains("工商银行")) {
            iv.setImageResource(R.mipmap.gsyh);
        } else if (bankName.contains("华夏银行")) {
            iv.setImageResource(R.mipmap.hxyh);
        } else if (bankName.contains("交通银行")) {
            iv.setImageResource(R.mipmap.jtyh);
        } else if (bankName.contains("浦发银行")) {
            iv.setImageResource(R.mipmap.pfyh);
        } else if (bankName.contains("兴业银行")) {
            iv.setImageResource(R.mipmap.xyyh);
        } else if (bankName.contains("邮政储蓄")) {
            iv.setImageResource(R.mipmap.yzyh);
        } else if (bankName.contains("农业银行")) {
            iv.setImageResource(R.mipmap.nong);
        } else if (bankName.contains("人民银行")) {
            iv.setImageResource(R.mipmap.rmyh);
        } else if (bankName.contains("中国银行")) {
            iv.setImageResource(R.mipmap.zgyh);
        } else if (bankName.contains("中信银行")) {
            iv.setImageResource(R.mipmap.zxyh);
        }else {
            iv.setImageResource(R.mipmap.corn);
        }
    }

    /**
     * The match runs the opposite way to getIvBg: a group matches when one of its entries contains
     * bankName. A name that is part of an entry therefore matches, while a longer name that adds
     * text to an entry falls through to the default. SRC_IN repaints the background's opaque
     * pixels in the colour and keeps its shape.
     */
    private void setBG(View view, String bankName) {
        for (String blueName : blueColor) {
            if (blueName.contains(bankName)) {
                view.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.card_blue), PorterDuff.Mode.SRC_IN);
                return;
            }
        }
        for (String redName : redColor) {
            if (redName.contains(bankName)) {
                view.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.card_red), PorterDuff.Mode.SRC_IN);
                return;
            }
        }
        for (String greenName : greenColor) {
            if (greenName.contains(bankName)) {
                view.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.card_green), PorterDuff.Mode.SRC_IN);
                return;
            }
        }
        for (String yellowName : yelloColor) {
            if (yellowName.contains(bankName)) {
                view.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.card_yellow), PorterDuff.Mode.SRC_IN);
                return;
            }
        }
        for (String violetrName : violetColor) {
            if (violetrName.contains(bankName)) {
                view.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.card_violet), PorterDuff.Mode.SRC_IN);
                return;
            }
        }
        // If no group matched, the row gets the same green as the green group.
        view.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.card_green), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are package-private so the binding class can assign them. The views pay_day,
     * limit and ll_center are bound but never filled by onBindViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_name)
        TextView mBankName;
        @BindView(R.id.iv_bg)
        ImageView mIvBg;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.bank_card)
        TextView mBankCard;
        @BindView(R.id.bell_day)
        TextView mBellDay;
        @BindView(R.id.buy)
        TextView mBuy;
        @BindView(R.id.pay_day)
        TextView mPayDay;
        @BindView(R.id.limit)
        TextView mLimit;
        @BindView(R.id.ll_center)
        LinearLayout mLlCenter;

        @BindView(R.id.ll_card)
        LinearLayout ll_card;


        /**
         * bind runs the binding constructor, so every field is set before the adapter uses the
         * holder. The Unbinder it returns is not kept.
         */
        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of the tapped card row, as it was captured when the row was bound.
     */
    public interface ItemClickListener {
        void oncLick(int position);
    }
}
