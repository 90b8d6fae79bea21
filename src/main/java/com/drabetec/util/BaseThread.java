package com.drabetec.util;

/** A worker thread that runs until ThreadEnd. */
public class BaseThread extends Thread {
    protected volatile boolean bRun;

    public void ThreadBegin() {
        // bRun is set before start, so run sees true on its first check.
        bRun = true;
        start();
    }

    public void ThreadEnd() {
        bRun = false;
        // The interrupt cuts a pause short, so the thread exits at once instead of after its
        // sleep.
        interrupt();
    }

    /** Waits a little; false when the thread is being ended. */
    protected boolean pause(long millis) {
        try {
            sleep(millis);
            return bRun;
        } catch (InterruptedException e) {
            return false;
        }
    }
}
