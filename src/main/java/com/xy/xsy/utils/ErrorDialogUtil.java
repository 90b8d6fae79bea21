/*
 * Shows ErrorDialog popups from static helpers and relays their closing to one static onDissmiss
 * callback. Because mOnDissmiss is static but set through an instance method, the listener set
 * last applies to every later dialog from any caller. The two single-text helpers show the dialog,
 * call checkLines, then attach listeners; if any of these steps throws, the text is shown as a
 * short toast instead.
 */
package com.xy.xsy.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.xy.xsy.R;
import com.xy.xsy.view.ErrorDialog;

public class ErrorDialogUtil {
    /**
     * Builds, fills and shows the dialog.
     */
    public static void showDialog(Context context, String title, String s) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setTitle(title);
        // The content is the kong string resource followed by s, read through the application
        // context.
        errorDialog.setContent(context.getApplicationContext().getResources().getString(R.string.kong) + s);
        errorDialog.show();
    }

    public static void showDialog(Context context, String str) {
        try {
            ErrorDialog errorDialog = new ErrorDialog(context);
            errorDialog.setTitle("提示");
            errorDialog.setContent(str);
            errorDialog.show();
            errorDialog.checkLines();
            // Set after show; from then on the callback runs whenever this dialog is dismissed.
            errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mOnDissmiss != null) {
                        mOnDissmiss.onDissMiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.ToastShort(context, str);
        }
    }

    /**
     * Writes the shared static field, so it replaces the listener for all dialogs shown
     * afterwards.
     */
    public void setonDissmiss(onDissmiss dissmiss) {
        ErrorDialogUtil.mOnDissmiss = dissmiss;
    }

    public static onDissmiss mOnDissmiss;

    public interface onDissmiss {
        void onDissMiss();
    }

    public static void showAlertDialog(Context context, String str) {
        try {
            ErrorDialog errorDialog = new ErrorDialog(context);
            errorDialog.setTitle("温馨提示");
            errorDialog.setContent(str);
            errorDialog.show();
            errorDialog.checkLines();
            // Both a Yes and a dismissal call mOnDissmiss; No does nothing here.
            errorDialog.setMessageListener(new ErrorDialog.MessageListener() {

                @Override
                public void No() {

                }

                @Override
                public void Yes(String content) {
                    if (mOnDissmiss != null) {
                        mOnDissmiss.onDissMiss();
                    }
                }
            });
            errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mOnDissmiss != null) {
                        mOnDissmiss.onDissMiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.ToastShort(context, str);
        }
    }
}
