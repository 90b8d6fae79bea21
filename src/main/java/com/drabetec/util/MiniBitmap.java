package com.drabetec.util;

import android.graphics.Bitmap;

/** Scales a bitmap to a width or to a height, keeping its proportions. */
public class MiniBitmap {

    public Bitmap resizeBitmap(Bitmap bitmap, int width) {
        // The height truncates, but never below 1. For example, 1000x10 scaled to width 50 gives
        // 50x1, not 50x0.
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
    }

    public Bitmap resizeBitmapY(Bitmap bitmap, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * height / bitmap.getHeight()), height, true);
    }
}
