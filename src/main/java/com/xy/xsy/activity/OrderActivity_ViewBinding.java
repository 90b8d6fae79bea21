/*
 * Wires OrderActivity to its layout: the constructor finds each required view by id and casts it
 * into the activity's fields, and the back area and the top-right button also get debouncing
 * listeners that call onViewClicked. Those two views are kept here so unbind can remove their
 * listeners after nulling the activity's fields; unbind runs once and throws on a repeat.
 */
package com.xy.xsy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.xsy.R;

/**
 * Binds OrderActivity's annotated fields and click handlers to views in the layout, and clears
 * them again in unbind.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View viewTopBack;

  private View viewTopRight;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the decor view as root, so it must run after the content view is set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    // top_back_tv is cast to LinearLayout here, so the layout must declare it as one or binding
    // fails with an IllegalStateException.
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", LinearLayout.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'mTopRightBtn' and method 'onViewClicked'");
    target.mTopRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list, title and left label get no listeners, so unbind only nulls them.
    target.mUpList = Utils.findRequiredViewAsType(source, R.id.upList, "field 'mUpList'", RecyclerView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.top_left = Utils.findRequiredViewAsType(source, R.id.top_left, "field 'top_left'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopRightBtn = null;
    target.mUpList = null;
    target.mTopTitle = null;
    target.top_left = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}
