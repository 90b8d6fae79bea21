/*
 * Wires ColdActivity to its layout: the constructor finds each required view by id, stores the
 * ones the activity declares as fields and gives the three clickable views their own debouncing
 * listener, all forwarding to onViewClicked. The clickable views are also kept here so unbind can
 * detach their listeners after clearing the activity's fields; unbind works once and throws if
 * called again.
 */
package com.xy.xsy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.xsy.R;

/**
 * Binds ColdActivity's annotated fields and click handlers to views in the layout, and clears
 * them again in unbind.
 */
public class ColdActivity_ViewBinding implements Unbinder {
  private ColdActivity target;

  private View viewTopBack;

  private View viewTopRight;

  private View viewAuditing;

  public ColdActivity_ViewBinding(ColdActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ColdActivity_ViewBinding(final ColdActivity target, View source) {
    this.target = target;

    View view;
    target.top_left = Utils.findRequiredViewAsType(source, R.id.top_left, "field 'top_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'mTopRightBtn' and method 'onViewClicked'");
    target.mTopRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each handler passes the clicked view, so onViewClicked can tell the top-right button,
        // the audit button and the back view apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btAuditing, "field 'mBtCheck' and method 'onViewClicked'");
    target.mBtCheck = Utils.castView(view, R.id.btAuditing, "field 'mBtCheck'", Button.class);
    viewAuditing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // top_back_tv is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ColdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_left = null;
    target.mTopRightBtn = null;
    target.mTopTitle = null;
    target.mBtCheck = null;

    // Listeners are removed through the views kept here, since the activity's fields were just
    // nulled.
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewAuditing.setOnClickListener(null);
    viewAuditing = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
