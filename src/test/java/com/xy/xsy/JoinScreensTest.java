package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.xy.xsy.activity.AgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Merchant join: the join screen, the region pickers and the signed join agreement. */
public class JoinScreensTest extends ScreenTest {

    @Test
    public void agreementCountsDownThenAsksForASignature() {
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        Button submit = screen.findViewById(R.id.bt_submit);
        idleSeconds(1);
        assertEquals("剩余阅读时间4s", submit.getText().toString());
        click(submit);
        assertFalse(screen.isFinishing());

        idleSeconds(5);
        assertEquals("提交", submit.getText().toString());
        tap(screen.findViewById(R.id.sign_view));
        click(submit);
        assertEquals("请先签名", lastToast());
        assertFalse(screen.isFinishing());
    }

    /** Reads the agreement, draws a stroke on the pad and submits: the signature is kept in base64. */
    static void sign(AgreementActivity screen) {
        idleSeconds(6);
        View pad = screen.findViewById(R.id.sign_view);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 4; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20 + 30 * i, 20 + 10 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150, 60, 0));
        click(screen.findViewById(R.id.bt_submit));
    }

    /** A click, then the main looper runs, so ButterKnife's debounce lets the next click through. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    private static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void signedAgreementKeepsTheSignature() {
        AgreementActivity.base64 = "";
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.sign_view).getWidth() > 0);
        sign(screen);
        assertTrue(screen.isFinishing());
        assertFalse(AgreementActivity.base64.isEmpty());
    }
}
