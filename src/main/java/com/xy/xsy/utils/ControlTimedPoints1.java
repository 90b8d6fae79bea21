package com.xy.xsy.utils;

import com.xy.xsy.view.TimedPoint1;

/**
 * Holds two TimedPoint1 values, c1 and c2.
 */
public class ControlTimedPoints1 {
    public TimedPoint1 c1;
    public TimedPoint1 c2;

    public ControlTimedPoints1(TimedPoint1 c1, TimedPoint1 c2) {
        this.c1 = c1;
        this.c2 = c2;
    }
}
