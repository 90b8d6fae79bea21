/*
 * Holds one shared copy of what a check collects; the screens set and read it through plain
 * getters and setters, with no locking except around the liveness frame. clearResult resets only
 * the comparison outcome and leaves the person, the photos and the sizes as they are. A liveness
 * frame goes from putFrame on the camera thread into a single slot. The helper thread takes it
 * from there under the same lock and hands it to BodyCheckFlowInstance.checkFrame. Frames are only
 * handled between beginHelperThread and endHelperThread.
 */
package com.drabetec.bean;

import com.drabetec.instance.BodyCheckFlowInstance;
import com.drabetec.util.BaseThread;

/**
 * What one check collects on its way through the screens (the person, the ID photo, the selfie,
 * the outcome), and the helper thread that hands the liveness camera frames to the check flow.
 */
public class CollectInfoInstance {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final CollectInfoInstance INSTANCE = new CollectInfoInstance();
    private byte[] mFrontId, mSelBuffer;
    private int sHeight, sWidth;
    private String mName, mIdcard;
    private boolean bBodySuccess;
    private int iCompareSucess;
    private String mStrCompareResult;
    private int mL1Code, mL2Code, mL3Code;
    private String mL1Info, mL2Info, mL3Info;
    private BaseThread mHelper;
    /**
     * A single slot: null means no new frame has come in since the helper thread last took one.
     */
    private byte[] mFrame;
    private int mFrameWidth, mFrameHeight;

    public static CollectInfoInstance getInstance() {
        return INSTANCE;
    }

    public byte[] getFrontId() {
        return mFrontId;
    }

    public void setFrontId(byte[] frontId) {
        mFrontId = frontId;
    }

    public byte[] getSelBuffer() {
        return mSelBuffer;
    }

    public void setSelBuffer(byte[] selBuffer) {
        mSelBuffer = selBuffer;
    }

    public int getsHeight() {
        return sHeight;
    }

    public void setsHeight(int height) {
        sHeight = height;
    }

    public int getsWidth() {
        return sWidth;
    }

    public void setsWidth(int width) {
        sWidth = width;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getIdcard() {
        return mIdcard;
    }

    public void setIdcard(String idcard) {
        mIdcard = idcard;
    }

    public boolean isBodySuccess() {
        return bBodySuccess;
    }

    public void setBodySuccess(boolean success) {
        bBodySuccess = success;
    }

    public int getiCompareSucess() {
        return iCompareSucess;
    }

    public void setiCompareSucess(int result) {
        iCompareSucess = result;
    }

    public String getStrCompareResult() {
        return mStrCompareResult;
    }

    public void setStrCompareResult(String result) {
        mStrCompareResult = result;
    }

    public void setResponse_l1_code(int code) {
        mL1Code = code;
    }

    public void setResponse_l1_info(String info) {
        mL1Info = info;
    }

    public void setResponse_l2_code(int code) {
        mL2Code = code;
    }

    public void setResponse_l2_info(String info) {
        mL2Info = info;
    }

    public void setResponse_l3_code(int code) {
        mL3Code = code;
    }

    public void setResponse_l3_info(String info) {
        mL3Info = info;
    }

    /** Forgets the outcome of the last comparison. */
    public void clearResult() {
        iCompareSucess = 0;
        mStrCompareResult = null;
        mL1Code = mL2Code = mL3Code = 0;
        mL1Info = mL2Info = mL3Info = null;
    }

    /** Keeps the newest liveness frame for the helper thread; older unhandled frames are dropped. */
    public synchronized void putFrame(byte[] nv21, int width, int height) {
        mFrame = nv21;
        mFrameWidth = width;
        mFrameHeight = height;
    }

    public void beginHelperThread() {
        // Ending any earlier helper first means at most one thread takes frames. Clearing the slot
        // drops a frame left over from the last run.
        endHelperThread();
        mFrame = null;
        mHelper = new BaseThread() {
            @Override
            public void run() {
                while (bRun) {
                    byte[] frame;
                    int width, height;
                    // Copying and clearing under the lock that putFrame also takes keeps the data,
                    // width and height from the same frame, and each frame is handled at most
                    // once.
                    synchronized (CollectInfoInstance.this) {
                        frame = mFrame;
                        width = mFrameWidth;
                        height = mFrameHeight;
                        mFrame = null;
                    }
                    // With no frame, or no flow created yet, the thread sleeps 20 ms. pause
                    // returns false once ThreadEnd has run, and that ends the loop.
                    if (frame != null && BodyCheckFlowInstance.getInstance() != null) {
                        BodyCheckFlowInstance.getInstance().checkFrame(frame, width, height);
                    } else if (!pause(20)) {
                        return;
                    }
                }
            }
        };
        mHelper.ThreadBegin();
    }

    public void endHelperThread() {
        if (mHelper != null) {
            // ThreadEnd clears the run flag and interrupts the thread without waiting for it, so a
            // checkFrame call already running can still finish after this returns.
            mHelper.ThreadEnd();
            mHelper = null;
        }
    }
}
