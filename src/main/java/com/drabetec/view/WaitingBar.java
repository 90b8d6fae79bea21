package com.drabetec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The spinning bar shown while the result is on its way. */
public class WaitingBar extends ProgressBar {

    /**
     * The two-argument constructor lets it be inflated from a layout.
     */
    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
