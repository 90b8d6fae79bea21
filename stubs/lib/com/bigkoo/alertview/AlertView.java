/*
 * Stand-in for AlertView (com.bigkoo.alertview, not served): a dialog with a title, an optional
 * message, the destructive items (red), the other items and a cancel item, shown at the bottom
 * (ActionSheet) or in the middle (Alert). A tap on an item hands the listener its position
 * (destructive items first, then the others; cancel is CANCELPOSITION) and closes the view.
 */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {

    public enum Style { ActionSheet, Alert }

    public static final int CANCELPOSITION = -1;

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The stub shows the view as a Dialog, unlike the library's AlertView, which adds its view
        // to the activity's content view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            root.addView(text(context, title, Color.DKGRAY, 15));
        }
        if (msg != null) {
            root.addView(text(context, msg, Color.GRAY, 13));
        }
        int position = 0;
        for (String item : destructive == null ? new String[0] : destructive) {
            root.addView(item(context, item, Color.RED, position++));
        }
        for (String item : others == null ? new String[0] : others) {
            root.addView(item(context, item, 0xFF007AFF, position++));
        }
        if (cancel != null) {
            root.addView(item(context, cancel, Color.GRAY, CANCELPOSITION));
        }
        dialog.setContentView(root);
        setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
        if (style == Style.ActionSheet) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(Context context, String text, int color, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 28, 24, 28);
        return view;
    }

    private TextView item(Context context, String text, int color, int position) {
        TextView view = text(context, text, color, 17);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, position);
            }
            dialog.dismiss();
        });
        return view;
    }

    /** Whether a tap outside (or back) closes the view without a choice. */
    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
