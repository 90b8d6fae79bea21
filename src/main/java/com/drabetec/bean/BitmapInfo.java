package com.drabetec.bean;

import android.graphics.Bitmap;

/** A captured ID-card frame with its quality score. */
public class BitmapInfo {
    /**
     * The score is the frame's sharpness. Only frames scoring 0 or more are kept.
     */
    private final Bitmap mBitmap;
    private final int mScore;

    public BitmapInfo(Bitmap bitmap, int score) {
        mBitmap = bitmap;
        mScore = score;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getScore() {
        return mScore;
    }
}
