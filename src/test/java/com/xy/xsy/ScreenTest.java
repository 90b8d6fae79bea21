package com.xy.xsy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import com.sun.net.httpserver.HttpServer;
import okhttp3.Dispatcher;

/** Base of the screen tests: a fresh backend stand-in per test, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * A new backend for every test, so data changed by one test never reaches another.
     */
    protected Backend backend;
    /**
     * Static because answerAll is static. stopBackend shuts it down so a later test cannot reach
     * it.
     */
    private static HttpServer server;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start();
        // This is set before any screen is built, so every screen's requests go to this test's
        // backend.
        System.setProperty("okgo.server", backend.url());
    }

    @After
    public void stopBackend() {
        // runs what the last click left posted, such as ButterKnife's re-enabling of clicks
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the main looper until every request has been answered and its callback has run. */
    protected static void waitForReplies() throws InterruptedException {
        // The looper is idled twice because a callback run by the first idle can enqueue a new
        // request, such as a next page. Both counts must still be zero after one more idle.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            // The short sleep lets OkHttp's threads move while the main looper is idle.
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("no reply in 10 s");
    }

    /** Points the app at a server that answers every request with this text, such as an error page. */
    protected static void answerAll(String text) throws IOException {
        if (server != null) {
            server.stop(0);
        }
        // Port 0 takes any free port. Any earlier server has been stopped above, so only one is
        // ever running.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            // The status is always 200, so a failure has to come from the body not parsing, not
            // from the HTTP status.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("okgo.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    protected static void signIn(String mercNum) {
        BaseApplication.getInstance().set("business_number", mercNum);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist as views. */
    protected static ViewGroup laidOut(ViewGroup list) {
        // Exactly 1080 by 4000, tall enough for every row these tests expect to be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The texts of a view and its descendants, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the step and the main looper until done holds; fails after 10 s. */
    protected static void until(BooleanSupplier done, Runnable step) throws InterruptedException {
        // done is checked before every round, so a condition that already holds runs no step. Each
        // step is followed by an idle of the main looper.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(30)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            step.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static String untilToast(String text) throws InterruptedException {
        // At most 1000 rounds of 5 ms, about 5 s. The latest toast is returned either way, so a
        // failed assertion shows what did appear.
        for (int i = 0; i < 1000 && !text.equals(lastToast()); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return lastToast();
    }

    /** Writes a card-sized JPEG into the file. */
    protected static File image(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The image that the media store below hands out. */
    protected static File album;

    /** The phone's media store, as far as the screens need it: a picked image's file, a file to scan. */
    public static class Media extends ContentProvider {
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Every query gets one row with album's path, whatever uri or selection is passed, so
            // album must be set before a screen queries.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{album.getPath()});
            return cursor;
        }

        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            // The method name is ignored and the second argument is taken as a file path.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
