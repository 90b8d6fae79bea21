/*
 * Builds one repeating TranslateAnimation in the constructor, and starts or clears it on the given
 * line view.
 */
package com.drabetec.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/** Moves the scan line down its parent and back, over and over. */
public class ScanLineAnimation {
    private final ImageView mLine;
    private final TranslateAnimation mAnimation;

    public ScanLineAnimation(ImageView line, int durationMs) {
        mLine = line;
        // Only Y moves, from 0 to 0.9 of the parent's height, so in a 500px parent the line
        // travels 450px and stops short of the bottom edge.
        mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(durationMs);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
    }

    public void startAnimation() {
        mLine.startAnimation(mAnimation);
    }

    public void stopAnimation() {
        mLine.clearAnimation();
    }
}
