/*
 * Gives a screen's onKeyDown double-press-to-leave handling. The first Back sets a flag, shows a
 * toast and posts a reset of the flag after 2000 ms on the main looper. A second Back while the
 * flag is still set cancels the reset and finishes the activity.
 */
package com.xy.xsy.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

/**
 * Back twice within two seconds leaves the screen; the first press only says so.
 */
public class DoubleClickExitHelper {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isOnKeyBacking;

    public DoubleClickExitHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for other keys, so the activity handles them as it normally would.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (isOnKeyBacking) {
            // Removes the pending reset, so it cannot run after the activity finishes.
            handler.removeCallbacksAndMessages(null);
            activity.finish();
        } else {
            isOnKeyBacking = true;
            ToastUtil.ToastShort(activity, "再按一次退出");
            handler.postDelayed(() -> isOnKeyBacking = false, 2000);
        }
        // Every Back press is used up here, so the system's own Back handling never runs.
        return true;
    }
}
