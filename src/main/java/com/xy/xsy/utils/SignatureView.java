package com.xy.xsy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.xy.xsy.view.TimedPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Signature pad: the finger's path is drawn as cubic Bezier segments through the touched points,
 * and the stroke gets thinner the faster the pen moves (between the minimum and maximum width).
 */
public class SignatureView extends View {
    /**
     * This is the weight of the newest speed in the smoothed speed; the previous smoothed value
     * keeps the other 0.1.
     */
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    private final List<TimedPoint> mPoints = new ArrayList<>();
    private final Paint mPaint = new Paint();
    private float mMinWidth;
    private float mMaxWidth;
    private float mLastVelocity;
    private float mLastWidth;
    /**
     * A tap with no movement adds only three points, draws no segment and leaves this true.
     */
    private boolean mIsEmpty = true;
    /**
     * Strokes accumulate in this bitmap, and onDraw only copies it.
     */
    private Bitmap mSignatureBitmap;
    private Canvas mSignatureCanvas;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.BLACK);
        setMinWidth(3f);
        setMaxWidth(7f);
    }

    /** The thinnest stroke, in dp. */
    public void setMinWidth(float minWidth) {
        mMinWidth = dp(minWidth);
    }

    /** The thickest stroke, in dp. */
    public void setMaxWidth(float maxWidth) {
        mMaxWidth = dp(maxWidth);
    }

    /** True while nothing has been drawn. */
    public boolean isEmpty() {
        return mIsEmpty;
    }

    /** The signature in black on white, the size of the pad. */
    public Bitmap getSignatureBitmap() {
        // The view must be laid out first: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (mSignatureBitmap != null) {
            canvas.drawBitmap(mSignatureBitmap, 0, 0, null);
        }
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        TimedPoint point = new TimedPoint(event.getX(), event.getY(), event.getEventTime());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A scrolling parent must not take the stroke over.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPoints.clear();
                mLastVelocity = 0;
                // Each stroke starts at the middle width, 5 dp with the default 3 and 7.
                mLastWidth = (mMinWidth + mMaxWidth) / 2;
                // The first point counts twice, so the first segment is drawn without waiting.
                mPoints.add(point);
                addPoint(point);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                addPoint(point);
                break;
            default:
                // Other actions, such as cancel, are not consumed and draw nothing.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSignatureBitmap != null) {
            canvas.drawBitmap(mSignatureBitmap, 0, 0, null);
        }
    }

    /** With four points, the segment between the middle two is drawn, then the oldest is dropped. */
    private void addPoint(TimedPoint point) {
        mPoints.add(point);
        // After each drawn segment the oldest point is dropped, so the list never holds more than
        // four points.
        if (mPoints.size() < 4) {
            return;
        }
        TimedPoint start = mPoints.get(1);
        TimedPoint end = mPoints.get(2);
        TimedPoint c1 = controlPoints(mPoints.get(0), start, end).c2;
        TimedPoint c2 = controlPoints(start, end, mPoints.get(3)).c1;
        // Example: 2 px/ms now and 0 before give 1.8. At density 1 that makes 7 / 2.8 = 2.5 px,
        // which is raised to the 3 px floor.
        float velocity = VELOCITY_FILTER_WEIGHT * end.velocityFrom(start)
                + (1 - VELOCITY_FILTER_WEIGHT) * mLastVelocity;
        // Standing still gives velocity 0 and the full maximum width; faster strokes fall toward
        // the minimum, which is a floor.
        float width = Math.max(mMaxWidth / (velocity + 1), mMinWidth);
        drawBezier(start, c1, c2, end, mLastWidth, width);
        mLastVelocity = velocity;
        mLastWidth = width;
        mPoints.remove(0);
    }

    /** The control points on either side of s2 that make the curve through s1, s2, s3 smooth. */
    private static ControlTimedPoints controlPoints(TimedPoint s1, TimedPoint s2, TimedPoint s3) {
        float m1x = (s1.x + s2.x) / 2, m1y = (s1.y + s2.y) / 2;
        float m2x = (s2.x + s3.x) / 2, m2y = (s2.y + s3.y) / 2;
        float l1 = s1.distanceTo(s2);
        float l2 = s2.distanceTo(s3);
        // k weighs the two midpoints by the lengths of the two segments. A repeated point, as at
        // stroke start, can make both lengths zero, and then k is 0 instead of a division by zero.
        float k = l1 + l2 == 0 ? 0 : l2 / (l1 + l2);
        // Both midpoints are shifted so that the line between them passes through s2; the shifted
        // midpoints become the control points.
        float tx = s2.x - (m2x + (m1x - m2x) * k);
        float ty = s2.y - (m2y + (m1y - m2y) * k);
        return new ControlTimedPoints(new TimedPoint(m1x + tx, m1y + ty, s2.timestamp),
                new TimedPoint(m2x + tx, m2y + ty, s2.timestamp));
    }

    /** Dots along the curve, one per pixel of its length, their width going from one end's to the other's. */
    private void drawBezier(TimedPoint start, TimedPoint c1, TimedPoint c2, TimedPoint end,
                            float startWidth, float endWidth) {
        // The bitmap is created at the view's size at the first segment and is kept from then on.
        if (mSignatureBitmap == null) {
            mSignatureBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mSignatureCanvas = new Canvas(mSignatureBitmap);
        }
        float length = 0;
        float[] last = bezier(start, c1, c2, end, 0);
        // The length is estimated from ten chords, which never exceed the true arc length.
        for (int i = 1; i <= 10; i++) {
            float[] p = bezier(start, c1, c2, end, i / 10f);
            length += Math.hypot(p[0] - last[0], p[1] - last[1]);
            last = p;
        }
        // This draws about one dot per pixel of length, and at least one dot, so a zero-length
        // segment still leaves a mark.
        int steps = Math.max(1, (int) Math.ceil(length));
        for (int i = 0; i < steps; i++) {
            // t never reaches 1; the end point is drawn at t = 0 of the next segment.
            float t = (float) i / steps;
            float[] p = bezier(start, c1, c2, end, t);
            // The width changes with t cubed, so it stays near the start width: at t = 0.5 only an
            // eighth of the change has been made.
            mPaint.setStrokeWidth(startWidth + t * t * t * (endWidth - startWidth));
            mSignatureCanvas.drawPoint(p[0], p[1], mPaint);
        }
        mIsEmpty = false;
    }

    /**
     * Cubic Bernstein form: t = 0 gives s, and t = 1 gives e.
     */
    private static float[] bezier(TimedPoint s, TimedPoint c1, TimedPoint c2, TimedPoint e, float t) {
        float u = 1 - t;
        float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
        return new float[]{a * s.x + b * c1.x + c * c2.x + d * e.x, a * s.y + b * c1.y + c * c2.y + d * e.y};
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
