/*
 * Fills the ten view fields of a WalletAdapter row holder from its inflated layout and clears them
 * again. The constructor runs when the holder binds itself. Each view is found by id and checked
 * against its expected class. unbind drops the holder reference and nulls every field. It may be
 * called only once.
 */
package com.xy.xsy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.xsy.R;

public class WalletAdapter$MyHolder_ViewBinding implements Unbinder {
  private WalletAdapter.MyHolder target;

  /**
   * Each lookup searches source for the id and throws an exception naming the quoted field if the
   * view is missing or has another class, so the row layout must contain all ten ids.
   */
  public WalletAdapter$MyHolder_ViewBinding(WalletAdapter.MyHolder target, View source) {
    this.target = target;

    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.mBankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'mBankCard'", TextView.class);
    target.mBellDay = Utils.findRequiredViewAsType(source, R.id.bell_day, "field 'mBellDay'", TextView.class);
    target.mBuy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'mBuy'", TextView.class);
    target.mPayDay = Utils.findRequiredViewAsType(source, R.id.pay_day, "field 'mPayDay'", TextView.class);
    target.mLimit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'mLimit'", TextView.class);
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletAdapter.MyHolder target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps references to the row's views.
    target.mBankName = null;
    target.mIvBg = null;
    target.logo = null;
    target.mBankCard = null;
    target.mBellDay = null;
    target.mBuy = null;
    target.mPayDay = null;
    target.mLimit = null;
    target.mLlCenter = null;
    target.ll_card = null;
  }
}
