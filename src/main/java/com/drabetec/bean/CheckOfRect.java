package com.drabetec.bean;

/**
 * Where the portrait of an ID card's front lies in a camera frame of the given size while the card
 * fills the scan frame: the right half, clear of the top and bottom fifths.
 */
public class CheckOfRect {
    private final int mWidth, mHeight;

    public CheckOfRect(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getIdleft() {
        return mWidth / 2;
    }

    public int getIdRight() {
        // Example: a 640x480 frame gives left 320, right 576, top 96 and bottom 384. Integer
        // division rounds down.
        return mWidth * 9 / 10;
    }

    public int getIdTop() {
        return mHeight / 5;
    }

    public int getIdBottom() {
        return mHeight * 4 / 5;
    }
}
