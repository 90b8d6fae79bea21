/*
 * A SwipeRefreshLayout subclass that only passes its context and attributes on, so it behaves
 * exactly like the plain widget.
 */
package com.xy.xsy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh container of the app's lists.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * This two-argument constructor is the one called when the view is inflated from a layout.
     */
    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
