package com.xy.xsy.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The app's toasts: a short one at the default place, or one in the middle of the screen.
 */
public class ToastUtil {

    /**
     * Toast needs a thread with a Looper, in practice the main thread.
     */
    public static void ToastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void ToastCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
