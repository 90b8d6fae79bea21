/* Stand-in for xUtils 2's LogUtils (com.lidroid.xutils, not served): debug lines go to android.util.Log. */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    public static void d(String content) {
        Log.d("LogUtils", String.valueOf(content));
    }

    public static void i(String content) {
        Log.i("LogUtils", String.valueOf(content));
    }
}
