/*
 * Shows a card-detail popup. Callers store the card's display values through the setters before
 * the dialog is first shown, and onCreate, which runs once on first show, copies them into the
 * views bound from the open_item layout. Setter calls made after that first creation change fields
 * that nothing reads again. The card number and holder name are partly masked through
 * HideNumberUtil, the background is tinted with a color resource, and the bank logo is loaded by
 * Glide. A tap on root_view goes to the YesListener, while cancel() and callDismiss() each notify
 * the CancleListener.
 */
package com.xy.xsy.utils;

import am.widget.shapeimageview.ShapeImageView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.xy.xsy.R;

public class AlertItemDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.iv_bank)
    ShapeImageView mIvBank;
    @BindView(R.id.card_name)
    TextView mCardName;
    @BindView(R.id.card)
    TextView mCard;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.bell_day)
    TextView mBellDay;
    @BindView(R.id.pay_day)
    TextView mPayDay;
    @BindView(R.id.take)
    TextView mTake;
    @BindView(R.id.root_layout)
    LinearLayout mRoot_layout;
    @BindView(R.id.frame_list_card_item)
    LinearLayout frame_list_card_item;
    @BindView(R.id.limit)
    TextView mLimit;
    private String cardname;
    private int color;
    private String card;
    private String name;
    private String url;
    private  String bellday;
    private String payday;
    private String limit;
    private String take;

    public AlertItemDialog(Context context) {
        // Only applies the message_dialog theme; the content is built later, in onCreate.
        super(context, R.style.message_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_item);
        // Binding has to follow setContentView because the @BindView fields are looked up in the
        // inflated layout, and they stay null until this call.
        ButterKnife.bind(this);
        findViewById(R.id.root_view).setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixes the card panel at 190 dp, converted to pixels for the device density, while it
        // fills the parent's width.
        params.height = QMUIDisplayHelper.dp2px(getContext(), 190);
        frame_list_card_item.setLayoutParams(params);
        // color is resolved with ContextCompat.getColor, so it must be a color resource id set
        // through setBg, not an ARGB value; SRC_IN keeps the background's shape and paints it in
        // that color.
        mRoot_layout.getBackground()
                .setColorFilter(ContextCompat.getColor(getContext(), color),
                        PorterDuff.Mode.SRC_IN);
        mCardName.setText(cardname);
        // cardname must be non-null by now, because getIvBg calls contains on it.
        getIvBg(cardname, mIvBg);
        // Keeps the first 6 and last 4 characters, so a 16-digit number shows its first six
        // digits, six asterisks and its last four digits.
        mCard.setText(HideNumberUtil.hideCardNo(6, 4, card));
        // With front 1 and behind 0 only the first character stays visible, so a three-character
        // name shows as one character followed by two asterisks.
        mName.setText("姓名：" + HideNumberUtil.hideCardNo(1, 0, name));
        // The path stored by setIv_bank is appended to a fixed base address, and the launcher icon
        // shows until the image arrives.
        Glide.with(getContext()).load("http://bank-images.example/" + url).placeholder(R.drawable.ic_launcher).into(mIvBank);
        // take is placed between a fixed spent-amount label and a currency unit; a null take
        // prints as the text null.
        mTake.setText("已消费：" + take + "元");
        mBellDay.setText(bellday);
        mPayDay.setText(payday);
        mLimit.setText(limit);

    }

    /**
     * Checks the card name for each bank name in a fixed order and uses the first substring match,
     * so order matters if a name could match two entries; a name that matches none gets the
     * default image.
     */
    private void getIvBg(String cardname, ImageView mIvBg) {
        if (cardname.contains("北京银行")) {
            mIvBg.setImageResource(R.mipmap.bjyh);
        } else if (cardname.contains("工商银行")) {
            mIvBg.setImageResource(R.mipmap.gsyh);
        } else if (cardname.contains("华夏银行")) {
            mIvBg.setImageResource(R.mipmap.hxyh);
        } else if (cardname.contains("交通银行")) {
            mIvBg.setImageResource(R.mipmap.jtyh);
        } else if (cardname.contains("浦发银行")) {
            mIvBg.setImageResource(R.mipmap.pfyh);
        } else if (cardname.contains("兴业银行")) {
            mIvBg.setImageResource(R.mipmap.xyyh);
        } else if (cardname.contains("邮政储蓄")) {
            mIvBg.setImageResource(R.mipmap.yzyh);
        } else if (cardname.contains("农业银行")) {
            mIvBg.setImageResource(R.mipmap.nong);
        } else if (cardname.contains("人民银行")) {
            mIvBg.setImageResource(R.mipmap.rmyh);
        } else if (cardname.contains("中国银行")) {
            mIvBg.setImageResource(R.mipmap.zgyh);
        } else if (cardname.contains("中信银行")) {
            mIvBg.setImageResource(R.mipmap.zxyh);
        } else {
            mIvBg.setImageResource(R.mipmap.corn);
        }
    }

    @Override
    public void cancel() {
        // The framework cancel also dismisses the dialog, and the listener is told afterwards.
        super.cancel();
        if (mOnCancleListener != null) {
            mOnCancleListener.onCancle();
        }
    }

    public void setCardName(String cardName) {
        this.cardname = cardName;
    }

    /**
     * Expects a color resource id, which is resolved in onCreate.
     */
    public void setBg(int bg) {
        this.color = bg;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Stores the relative logo path that onCreate appends to the base address.
     */
    public void setIv_bank(String iv_bank) {
        this.url = iv_bank;
    }

    public void setBellDay(String bellDay) {
        this.bellday = bellDay;
    }

    public void setPayDay(String payDay) {
        this.payday = payDay;
    }

    public void setLimit(String limit) {
        this.limit = limit;

    }

    public void setTake(String take) {
        this.take = take;

    }

    @Override
    public void onClick(View v) {
        if (mYesListener != null) {
            mYesListener.click();
        }
    }

    public void setYesListener(YesListener mYesListener) {
        this.mYesListener = mYesListener;
    }

    public YesListener mYesListener;
    public CancleListener mOnCancleListener;

    public void setBRInteractionListener(CancleListener onCancleListener) {
        this.mOnCancleListener = onCancleListener;
    }

    /**
     * Only notifies the CancleListener and does not dismiss the dialog itself.
     */
    public void callDismiss() {
        if (mOnCancleListener != null) {
            mOnCancleListener.onCancle();
        }
    }

    public interface YesListener {
        void click();
    }

    public interface CancleListener {
        void onCancle();
    }
}
