package com.drabetec.util;

/** The capture chain's log. */
public class Log {

    public static void i(String msg) {
        // Every message goes out at info level under the one tag.
        android.util.Log.i("drabetec", msg);
    }
}
