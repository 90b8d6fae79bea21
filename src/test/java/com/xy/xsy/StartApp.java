/*
 * Resolves the launcher activity from the package manager and builds it against the test backend.
 * It runs two seconds of simulated main-looper time so that delayed posts fire, and follows at
 * most one started activity. The resulting window is drawn with real pixels, because NATIVE
 * graphics mode renders them, and any showing dialog is drawn over it. The texts are printed and
 * the bitmap is saved as PNG.
 */
package com.xy.xsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;


/**
 * The start command (see README): starts the backend stand-in, points the app at it, launches the
 * manifest's launcher activity, lets the main looper run past the splash delay, prints the texts
 * on screen and writes target/start-screen.png. Not part of the test suite (run with -Dtest=StartApp).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ScreenTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.xy.xsy");
        // The launch intent names the activity only by class name, so Class.forName turns it back
        // into a class for buildActivity; hence the unchecked cast.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForReplies();
        // peekNextStartedActivity leaves the intent queued. Only one hop is followed, so a chain
        // of screens stops at the second one.
        Intent next = shadowOf(screen).peekNextStartedActivity();
        if (next != null) {
            screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            waitForReplies();
        }
        View root = screen.getWindow().getDecorView();
        // The decor view already has a size, because setup attached it to a window; the bitmap is
        // sized to match it.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        System.out.println("== " + screen.getClass().getName());
        System.out.println(String.join("\n", texts(root)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog by shifting the canvas by half the size difference. For example,
            // a 1080-pixel-wide screen and a 900-pixel-wide dialog give a shift of 90.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            System.out.println("== dialog");
            System.out.println(String.join("\n", texts(top)));
        }
        // FileOutputStream does not create directories, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start-screen.png");
    }
}
