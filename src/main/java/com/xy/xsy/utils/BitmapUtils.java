package com.xy.xsy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps to and from Base64 text, the form in which the app uploads photos and receives images.
 */
public class BitmapUtils {

    /** JPEG at quality 80, Base64 without line breaks; null for a null bitmap. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the text on one line, so it sits in a JSON field or form value as is.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The image that Base64 text holds, or null when it holds none. */
    public static Bitmap base64ToBitmap(String base64Data) {
        // DEFAULT accepts line breaks. Text that is not Base64 throws IllegalArgumentException;
        // bytes that are not an image give null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
