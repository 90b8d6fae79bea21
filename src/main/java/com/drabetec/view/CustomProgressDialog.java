/*
 * Wraps ProgressDialog with a message taken from a resource id, a cancelable flag fixed at
 * construction, and a dismiss that does nothing when the dialog isn't showing.
 */
package com.drabetec.view;

import android.app.ProgressDialog;
import android.content.Context;

/** A spinning wait dialog with a message. */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }
}
