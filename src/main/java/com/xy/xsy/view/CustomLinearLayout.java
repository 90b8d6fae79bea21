package com.xy.xsy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that keeps touches from its children while mIsIntercept is set.
 */
public class CustomLinearLayout extends LinearLayout {

    public boolean mIsIntercept;

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the flag is set, every gesture goes to this layout's onTouchEvent, and children
        // get a cancel or nothing.
        return mIsIntercept || super.onInterceptTouchEvent(ev);
    }
}
