package com.drabetec.util;

import android.util.Base64;

public class Base64ImgUtil {

    /** The bytes as Base64 text without line breaks. */
    public static String GetImageStr(byte[] data) {
        // NO_WRAP leaves out the line breaks the default inserts every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
