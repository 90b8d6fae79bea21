/*
 * Turns an Android Bitmap into a single-line Base64 string of its JPEG bytes, returning null when
 * the bitmap is missing, recycled or cannot be encoded.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.image;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class ImageBase64Util {

    // Compresses the bitmap as JPEG and returns it Base64-encoded, or null on failure
    public static String encodeToBase64(Bitmap bitmap) {
        String result = null;
        // A recycled bitmap has no pixel data left to compress, so it is rejected the same way as
        // null.
        if (bitmap==null ||bitmap.isRecycled()) {
            return result;
        }
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 80 on the 0 to 100 JPEG scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // NO_WRAP keeps the output on one line with no newline characters.
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


}
