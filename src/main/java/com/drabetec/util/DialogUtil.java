/*
 * Builds a two-button alert dialog from the texts and listeners it is given, without showing it,
 * so the caller must call show. With a null listener, that button only dismisses the dialog.
 */
package com.drabetec.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    /** A dialog with a title, a message and two buttons (the first positive). */
    public static Dialog createNormalDialog(Context context, String title, String message, String first,
                                            DialogInterface.OnClickListener onFirst, String second,
                                            DialogInterface.OnClickListener onSecond) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(first, onFirst).setNegativeButton(second, onSecond).create();
    }
}
