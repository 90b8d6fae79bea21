package com.drabetec.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

public class DisplayUtil {

    /** The view that holds the activity's content. */
    public static View getRootView(Activity activity) {
        // android.R.id.content is the frame that setContentView fills, so this returns the
        // layout's parent, not the whole window decor.
        return activity.findViewById(android.R.id.content);
    }

    /** The screen's width and height in pixels. */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Current orientation: width and height swap when the device turns.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
