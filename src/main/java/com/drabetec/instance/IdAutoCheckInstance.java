package com.drabetec.instance;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;

import com.drabetec.bean.BitmapInfo;
import com.drabetec.bean.CheckOfRect;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFRect;
import com.drabetec.util.BaseThread;
import com.drabetec.util.GrayBmpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the ID-card frames of the preview on its own thread: a frame qualifies when the card's
 * portrait lies where CheckOfRect puts it, and scores by its sharpness. Messages to the handler:
 * 1 when enough frames qualified (an automatic pick), 2 when the shot was taken by hand, 3 every
 * two seconds to refocus.
 */
public class IdAutoCheckInstance {
    /**
     * The number of qualifying frames that ends the check automatically.
     */
    private static final int BEST_COUNT = 3;
    private static IdAutoCheckInstance sInstance;
    private Handler mHandler;
    private boolean mInit;
    private volatile Bitmap mLastBmp;
    /**
     * Null while the check runs. Once it is set, the thread sends 1 (true) or 2 (false) and stops.
     */
    private volatile Boolean mFinishAuto;
    private final List<BitmapInfo> mBmpList = new ArrayList<>();
    private BaseThread mThread;

    public static IdAutoCheckInstance getInstance() {
        return sInstance;
    }

    public static IdAutoCheckInstance getInstance(Context context) {
        if (sInstance == null) sInstance = new IdAutoCheckInstance();
        return sInstance;
    }

    public boolean IsInit() {
        return mInit;
    }

    public void Init() {
        mInit = true;
        startThread();
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void Release() {
        exitThread();
        mInit = false;
    }

    public Bitmap getLastBmpCache() {
        return mLastBmp;
    }

    /** The newest preview frame, which the thread checks next. */
    public void setLastBmpCache(Bitmap bitmap) {
        mLastBmp = bitmap;
    }

    public List<BitmapInfo> getBmpList() {
        return mBmpList;
    }

    /** Ends the check with the frames so far: as an automatic pick (true) or a shot by hand. */
    public void isFinish(boolean auto) {
        mFinishAuto = auto;
    }

    public boolean isIdPicQualified() {
        // Scores on the calling thread, so the face search and the sharpness pass run again here.
        return mLastBmp != null && score(mLastBmp) >= 0;
    }

    public void startThread() {
        exitThread();
        // Reset before the new thread starts, so no verdict, frame or kept frame of the previous
        // check carries over.
        mFinishAuto = null;
        mLastBmp = null;
        mBmpList.clear();
        mThread = new BaseThread() {
            @Override
            public void run() {
                Bitmap checked = null;
                // The first refocus comes two seconds after the start.
                long focusAt = SystemClock.uptimeMillis() + 2000;
                while (bRun) {
                    if (mFinishAuto != null) {
                        send(mFinishAuto ? 1 : 2);
                        return;
                    }
                    Bitmap frame = mLastBmp;
                    // Each frame is scored once. The same object seen again before the next
                    // preview frame is skipped.
                    if (frame != null && frame != checked) {
                        checked = frame;
                        int score = score(frame);
                        if (score >= 0) mBmpList.add(new BitmapInfo(frame, score));
                        // The thread sees the verdict on its next pass and sends 1.
                        if (mBmpList.size() >= BEST_COUNT) isFinish(true);
                    }
                    if (SystemClock.uptimeMillis() >= focusAt) {
                        send(3);
                        // Advanced by 2000 rather than reset from now, so refocus keeps a fixed
                        // two-second beat.
                        focusAt += 2000;
                    }
                    if (!pause(20)) return;
                }
            }
        };
        mThread.ThreadBegin();
    }

    public void exitThread() {
        if (mThread != null) {
            mThread.ThreadEnd();
            mThread = null;
        }
    }

    private void send(int what) {
        if (mHandler != null) mHandler.sendEmptyMessage(what);
    }

    /** -1 for a frame that does not qualify, else its sharpness. */
    private int score(Bitmap frame) {
        GrayBmpUtil gray = new GrayBmpUtil();
        gray.PutImg(frame);
        int w = gray.getGrayWidth(), h = gray.getGrayHeight();
        byte[] img = gray.getGrayImg();
        OFRect face = new OFRect();
        CheckOfRect area = new CheckOfRect(w, h);
        // Rejects the frame when no face is found or when any face edge lies outside the
        // CheckOfRect area.
        if (InvokeSoLib.getInstance().getFacePosSyc(img, w, h, face) != 0 || face.iTop < area.getIdTop()
                || face.iRight > area.getIdRight() || face.iLeft < area.getIdleft() || face.iBottom > area.getIdBottom()) {
            return -1;
        }
        long sum = 0;
        // & 0xff reads the bytes as 0..255. sum is a long because sum * 100 can exceed the int
        // range.
        for (int i = 1; i < img.length; i++) sum += Math.abs((img[i] & 0xff) - (img[i - 1] & 0xff));
        // Mean absolute difference of neighbouring gray bytes, times 100. Example: a sum of 64000
        // over 3200 bytes gives 2000.
        return (int) (sum * 100 / img.length);
    }
}
