package com.xy.xsy.view;

/**
 * A point of a pen stroke with the time it was touched, so that the pen's speed between two points
 * can be told.
 */
public class TimedPoint {
    public final float x;
    public final float y;
    public final long timestamp;

    public TimedPoint(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    /** Pixels per millisecond from start to this point. */
    public float velocityFrom(TimedPoint start) {
        long diff = timestamp - start.timestamp;
        // Points with the same or reversed timestamps count as 1 ms apart, so the speed stays
        // finite.
        return distanceTo(start) / (diff > 0 ? diff : 1);
    }

    public float distanceTo(TimedPoint point) {
        return (float) Math.hypot(point.x - x, point.y - y);
    }
}
