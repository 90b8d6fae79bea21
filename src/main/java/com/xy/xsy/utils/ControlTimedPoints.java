package com.xy.xsy.utils;

import com.xy.xsy.view.TimedPoint;

/**
 * Holds two TimedPoint values, c1 and c2.
 */
public class ControlTimedPoints {
    public TimedPoint c1;
    public TimedPoint c2;

    /**
     * The given points are stored themselves, so later changes to them show through.
     */
    public ControlTimedPoints(TimedPoint c1, TimedPoint c2) {
        this.c1 = c1;
        this.c2 = c2;
    }
}
