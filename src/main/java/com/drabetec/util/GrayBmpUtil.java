/*
 * PutImg copies the bitmap's pixels row by row and reduces each pixel to one byte. The getters
 * return that buffer and its size, which stay null and zero until PutImg has run.
 */
package com.drabetec.util;

import android.graphics.Bitmap;

/** A bitmap's luminance, one byte a pixel, as the engine reads it. */
public class GrayBmpUtil {
    private byte[] mGray;
    private int mWidth, mHeight;

    public void PutImg(Bitmap bitmap) {
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();
        int[] pixels = new int[mWidth * mHeight];
        bitmap.getPixels(pixels, 0, mWidth, 0, 0, mWidth, mHeight);
        mGray = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The weights add up to 1000, so white (255,255,255) gives 255. Alpha is ignored, and
            // the byte cast stores values above 127 as negative numbers.
            mGray[i] = (byte) ((299 * (p >> 16 & 0xff) + 587 * (p >> 8 & 0xff) + 114 * (p & 0xff)) / 1000);
        }
    }

    public byte[] getGrayImg() {
        return mGray;
    }

    public int getGrayWidth() {
        return mWidth;
    }

    public int getGrayHeight() {
        return mHeight;
    }
}
