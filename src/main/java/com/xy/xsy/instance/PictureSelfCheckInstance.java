/*
 * Runs a face check on selfie preview frames in a background BaseThread. The preview callback
 * calls putFrame to store only the newest NV21 frame, and the thread takes it and clears it under
 * the instance lock. For each frame the thread asks InvokeSoLib for a face and posts the result
 * through the Handler set by setHandler. On the first frame that passes, the thread keeps a
 * rotated Bitmap for getBmpCache, posts stop and success, and ends. The call order is
 * getInstance(Context), setHandler, Init, then Release.
 */
package com.xy.xsy.instance;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFRect;
import com.drabetec.util.BaseThread;
import com.drabetec.util.BmpUtil;
import com.xy.xsy.activity.PictureActivity;

/**
 * Checks the selfie frames of the preview on its own thread. A frame without a face, or with one
 * too far away, reports PICTURE_AUTO_FAIL with a hint; the first good frame becomes the cached
 * selfie (turned upright), and the check reports PICTURE_STOP_SCAN, then PICTURE_AUTO_SUCCESS.
 */
public class PictureSelfCheckInstance {
    /**
     * Created lazily by getInstance(Context) and never cleared, so one instance, with its handler
     * and cached bitmap, serves every later run.
     */
    private static PictureSelfCheckInstance sInstance;
    private Handler mHandler;
    private boolean mInit;
    private BaseThread mThread;
    private byte[] mFrame;
    private int mWidth, mHeight;
    private Bitmap mBmpCache;

    /**
     * Returns null until getInstance(Context) has run once. PictureSelfImpl checks for that before
     * passing on frames.
     */
    public static PictureSelfCheckInstance getInstance() {
        return sInstance;
    }

    /**
     * The context is not kept or used.
     */
    public static PictureSelfCheckInstance getInstance(Context context) {
        if (sInstance == null) sInstance = new PictureSelfCheckInstance();
        return sInstance;
    }

    public boolean IsInit() {
        return mInit;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Bitmap getBmpCache() {
        return mBmpCache;
    }

    /** Keeps the newest preview frame (NV21) for the check; older unhandled frames are dropped. */
    public synchronized void putFrame(byte[] nv21, int width, int height) {
        mFrame = nv21;
        mWidth = width;
        mHeight = height;
    }

    /**
     * Clears the cached bitmap and any waiting frame, so a new run does not start from an old
     * result. It then starts a new check thread.
     */
    public void Init() {
        mInit = true;
        mBmpCache = null;
        mFrame = null;
        mThread = new BaseThread() {
            @Override
            public void run() {
                while (bRun) {
                    byte[] frame;
                    int w, h;
                    // Takes the newest frame and empties the slot in one locked step, so each
                    // frame is checked at most once and a frame that arrives meanwhile waits for
                    // the next loop.
                    synchronized (PictureSelfCheckInstance.this) {
                        frame = mFrame;
                        w = mWidth;
                        h = mHeight;
                        mFrame = null;
                    }
                    if (frame == null) {
                        // With no frame waiting, the thread pauses and polls again. A false result
                        // from pause ends the thread.
                        if (!pause(20)) return;
                        continue;
                    }
                    OFRect face = new OFRect();
                    if (InvokeSoLib.getInstance().getFacePosSyc(frame, w, h, face) != 0) {
                        send(PictureActivity.PICTURE_AUTO_FAIL, "未检测到人脸，请正对屏幕");
                    } else if (face.iRight - face.iLeft < w / 4) {
                        send(PictureActivity.PICTURE_AUTO_FAIL, "请靠近一点");
                    } else {
                        // The NV21 frame is converted to a Bitmap and turned -90 degrees before it
                        // is cached. The cache is written on this thread.
                        mBmpCache = BmpUtil.getRotateBitmap(BmpUtil.Nv21ToBitmap(frame, w, h), -90, true);
                        // The stop-scan message is posted before the success message, so the
                        // Handler sees them in that order.
                        send(PictureActivity.PICTURE_STOP_SCAN, "拍照成功");
                        send(PictureActivity.PICTURE_AUTO_SUCCESS, null);
                        // The thread ends after the first good frame, and later frames are not
                        // checked.
                        return;
                    }
                }
            }
        };
        mThread.ThreadBegin();
    }

    /**
     * Marks the instance as not initialised, which makes PictureSelfImpl stop passing frames, and
     * ends the thread if one was started.
     */
    public void Release() {
        mInit = false;
        if (mThread != null) mThread.ThreadEnd();
    }

    private void send(int what, String text) {
        // Posts the code as what and the hint text as obj. With no handler set, the result is
        // dropped.
        if (mHandler != null) mHandler.obtainMessage(what, text).sendToTarget();
    }
}
