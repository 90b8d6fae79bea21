/*
 * Converts dp to pixels, rounding to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, so 5.
 */
package com.xy.xsy.utils;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public class ScreenSizeUtil {

    public static int Dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
