/*
 * Wires a MessageDialog to its layout. The constructor puts the content TextView into the dialog's
 * tv_content field, and clicks on both the Yes and No views go to the dialog's one onClick, which
 * receives the clicked view. unbind undoes this exactly once: it clears the target, the field and
 * both listeners, and a second call throws.
 */
package com.xy.xsy.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.xsy.R;

/**
 * Binds MessageDialog's text field and its Yes/No clicks, and clears them again in unbind.
 */
public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View viewNo;

  private View viewYes;

  /**
   * Takes the dialog window's decor view as the root, so the dialog's content must already be set;
   * otherwise the required lookups below throw.
   */
  public MessageDialog_ViewBinding(MessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
    viewNo = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    // Checking target first makes a repeated unbind fail with a clear message instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which hold the
    // dialog.
    viewNo.setOnClickListener(null);
    viewNo = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
  }
}
