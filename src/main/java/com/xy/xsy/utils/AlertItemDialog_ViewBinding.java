/*
 * Connects each view field of AlertItemDialog to its view in the dialog's layout and clears those
 * fields again on unbind. The one-argument constructor searches the window's decor view, so the
 * dialog's content must already be set. Each lookup uses findRequiredViewAsType, which fails with
 * an error naming the field if the id is absent or the view has another type. unbind works once:
 * it drops the target and nulls every bound field, and a second call throws IllegalStateException.
 */
package com.xy.xsy.utils;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.xsy.R;

public class AlertItemDialog_ViewBinding implements Unbinder {
  private AlertItemDialog target;

  public AlertItemDialog_ViewBinding(AlertItemDialog target) {
    // The decor view is the root of the dialog's window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public AlertItemDialog_ViewBinding(AlertItemDialog target, View source) {
    this.target = target;

    target.mIvBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mIvBank'", ShapeImageView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardName'", TextView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mBellDay = Utils.findRequiredViewAsType(source, R.id.bell_day, "field 'mBellDay'", TextView.class);
    target.mPayDay = Utils.findRequiredViewAsType(source, R.id.pay_day, "field 'mPayDay'", TextView.class);
    target.mTake = Utils.findRequiredViewAsType(source, R.id.take, "field 'mTake'", TextView.class);
    target.mRoot_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRoot_layout'", LinearLayout.class);
    target.frame_list_card_item = Utils.findRequiredViewAsType(source, R.id.frame_list_card_item, "field 'frame_list_card_item'", LinearLayout.class);
    target.mLimit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'mLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertItemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind throws instead of touching the
    // dialog again.
    this.target = null;

    target.mIvBank = null;
    target.mCardName = null;
    target.mCard = null;
    target.mName = null;
    target.mIvBg = null;
    target.mBellDay = null;
    target.mPayDay = null;
    target.mTake = null;
    target.mRoot_layout = null;
    target.frame_list_card_item = null;
    target.mLimit = null;
  }
}
