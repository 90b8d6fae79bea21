/*
 * Connects each @BindView field of TogetherActivity to its view and clears them again.
 * ButterKnife.bind(this) in the activity creates it. The constructor looks up all eight views by
 * id under a root view, and unbind sets the same fields to null so the activity no longer holds
 * them.
 */
package com.xy.xsy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.xsy.R;
import com.xy.xsy.view.AutoSwipeRefreshLayout;

public class TogetherActivity_ViewBinding implements Unbinder {
  private TogetherActivity target;

  /**
   * Uses the window's decor view as the root, so every view in the activity layout can be found.
   */
  public TogetherActivity_ViewBinding(TogetherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails if an id is missing or the view has another type; the field name
   * string is used in that message.
   */
  public TogetherActivity_ViewBinding(TogetherActivity target, View source) {
    this.target = target;

    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", CheckBox.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
    target.rl_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", AutoSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TogetherActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.tv_number = null;
    target.rl_list = null;
    target.ll_all = null;
    target.bt_submit = null;
    target.rl_refresh = null;
  }
}
