/*
 * Connects AgreementActivity's annotated fields to the views in its layout and routes clicks on
 * the back row and the submit button to onViewClicked. The constructor looks up each id in the
 * given root, casts it and stores it on the target. It keeps the two clickable views so that
 * unbind can detach their listeners and null every field.
 */
package com.xy.xsy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.xsy.R;
import com.xy.xsy.utils.SignatureView;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View viewSubmit;

  private View viewTopBack;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    // A required lookup fails with the quoted description if the id is missing; the same view is
    // kept in viewTopBack for unbind.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    viewTopBack = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.sc_view = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'sc_view'", ScrollView.class);
    target.sign_view = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'sign_view'", SignatureView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onViewClicked'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.sc_view = null;
    target.sign_view = null;
    target.ll_sign = null;
    target.bt_submit = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
