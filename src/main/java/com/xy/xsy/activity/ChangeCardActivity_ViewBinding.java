/*
 * Wires ChangeCardActivity to its layout: the constructor looks up each required view by id, casts
 * it into the activity's field and attaches one shared debouncing listener to every clickable
 * view, keeping a reference to each so unbind can detach it. The binding must be made after the
 * activity's content view is set, since every lookup is required and fails on a missing id. unbind
 * nulls the activity's fields and detaches the listeners once; a second call throws.
 */
package com.xy.xsy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.xsy.R;

/**
 * Binds ChangeCardActivity's annotated fields to the views of its layout and routes the clicks of the
 * views named in its @OnClick to onViewClicked; unbind clears both again.
 */
public class ChangeCardActivity_ViewBinding implements Unbinder {
  private ChangeCardActivity target;
  private View viewTopLeft;
  private View viewImgFrount;
  private View viewImgBack;
  private View viewHead;
  private View viewBranch;
  private View viewCode;
  private View viewProvinceCity;
  private View viewScan;
  private View viewSubmit;

  public ChangeCardActivity_ViewBinding(ChangeCardActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCardActivity_ViewBinding(final ChangeCardActivity target, View source) {
    this.target = target;

    View view;
    // One listener for every clicked view; it passes the view on, so onViewClicked can switch on its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Runs inside the debouncing wrapper, so a rapid repeat tap on these views is ignored
        // rather than handled twice.
        target.onViewClicked(clicked);
      }
    };
    // The description string is only used in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onViewClicked'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    // Kept here so unbind can still remove the listener after the activity's field has been
    // nulled.
    viewTopLeft = view;
    view.setOnClickListener(click);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_frount, "field 'img_frount' and method 'onViewClicked'");
    target.img_frount = Utils.castView(view, R.id.img_frount, "field 'img_frount'", ImageView.class);
    viewImgFrount = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(click);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardName'", TextView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'mHead' and method 'onViewClicked'");
    target.mHead = Utils.castView(view, R.id.head, "field 'mHead'", TextView.class);
    viewHead = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.branch, "field 'mBranch' and method 'onViewClicked'");
    target.mBranch = Utils.castView(view, R.id.branch, "field 'mBranch'", TextView.class);
    viewBranch = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.code, "field 'mCode' and method 'onViewClicked'");
    target.mCode = Utils.castView(view, R.id.code, "field 'mCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(click);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.vertity_code = Utils.findRequiredViewAsType(source, R.id.vertity_code, "field 'vertity_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.province_city, "field 'mProvinceCity' and method 'onViewClicked'");
    target.mProvinceCity = Utils.castView(view, R.id.province_city, "field 'mProvinceCity'", TextView.class);
    viewProvinceCity = view;
    view.setOnClickListener(click);
    // scan and submit have no field in the activity; they are looked up only to receive clicks,
    // and this binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    viewScan = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ChangeCardActivity target = this.target;
    // A null target marks a binding already cleared, so unbind runs once and a repeat call fails
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any later use of them by the
    // activity throws NullPointerException.
    target.top_left = null;
    target.mTopTitle = null;
    target.img_frount = null;
    target.img_back = null;
    target.mToolbar = null;
    target.mCardName = null;
    target.mCard = null;
    target.mHead = null;
    target.mBranch = null;
    target.mCode = null;
    target.mPhone = null;
    target.vertity_code = null;
    target.mProvinceCity = null;

    // Listeners come off before the references are dropped, so these views stop calling back into
    // the unbound activity.
    viewTopLeft.setOnClickListener(null);
    viewTopLeft = null;
    viewImgFrount.setOnClickListener(null);
    viewImgFrount = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewBranch.setOnClickListener(null);
    viewBranch = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewProvinceCity.setOnClickListener(null);
    viewProvinceCity = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
