package com.drabetec.instance;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.drabetec.R;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFRect;
import com.xy.xsy.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The action liveness flow. Init picks the actions (those chosen in the settings, else all three,
 * in random order, as many as the action count) and the frames of the helper thread drive it.
 * Messages (obj an Integer): 0 a hint (1 face fine, 2 action passed, 4 come closer, 6 nobody,
 * 7 timeout), 1 the action to do (3 raise head, 5 open mouth, 6 blink), 3 an action ended (0 passed,
 * 1 failed), 8 the action's degree, 9 the check ended (0 passed, 1 failed).
 */
public class BodyCheckFlowInstance {
    /** The actions of the settings' values 1 (blink), 2 (open mouth) and 4 (raise head). */
    private static final int[] ACTIONS = {6, 5, 3};
    /**
     * Ten seconds per action, counted from Init or from the previous action's pass.
     */
    private static final long ACTION_TIMEOUT = 10000;
    private static BodyCheckFlowInstance sInstance;
    private Handler mHandler;
    private volatile boolean mInit;
    private final List<Integer> mActions = new ArrayList<>();
    private int mIndex, mHint;
    private long mActionStart;

    public static BodyCheckFlowInstance getInstance() {
        return sInstance;
    }

    public static BodyCheckFlowInstance getInstance(Context context) {
        if (sInstance == null) sInstance = new BodyCheckFlowInstance();
        return sInstance;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public boolean IsInit() {
        return mInit;
    }

    public synchronized void Init() {
        Context context = BaseApplication.getInstance();
        Set<String> chosen = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet(context.getString(R.string.action_options_key), null);
        mActions.clear();
        for (int i = 0; i < ACTIONS.length; i++) {
            // A missing or empty choice takes all three actions.
            if (chosen == null || chosen.isEmpty() || chosen.contains(String.valueOf(1 << i))) mActions.add(ACTIONS[i]);
        }
        Collections.shuffle(mActions);
        // Trims after the shuffle, so a count below the number of chosen actions keeps a random
        // subset. A count under 1 still keeps one action.
        while (mActions.size() > Math.max(1, SharedPrefCfgInstance.getInstance().getActionCount())) {
            mActions.remove(mActions.size() - 1);
        }
        mIndex = 0;
        mHint = 0;
        mActionStart = SystemClock.uptimeMillis();
        mInit = true;
        send(1, mActions.get(0));
    }

    public void Release() {
        mInit = false;
    }

    public void PlaySoundChanged(int sound, int loop) {
        if (PlaySoundInstance.getInstance() != null) PlaySoundInstance.getInstance().play(sound, loop);
    }

    /** One NV21 frame of the front camera, on the helper thread. */
    public synchronized void checkFrame(byte[] nv21, int w, int h) {
        if (!mInit) return;
        // A timeout ends the whole check, not just the action: action failed, hint 7, check
        // failed.
        if (SystemClock.uptimeMillis() - mActionStart > ACTION_TIMEOUT) {
            mInit = false;
            send(3, 1);
            send(0, 7);
            send(9, 1);
            return;
        }
        OFRect face = new OFRect();
        // Hint 6 when no face is found, 4 when the face is narrower than a fifth of the frame. For
        // example, a width of 640 needs a face at least 128 px wide.
        int hint = InvokeSoLib.getInstance().getFacePosSyc(nv21, w, h, face) != 0 ? 6
                : face.iRight - face.iLeft < w / 5 ? 4 : 1;
        // Hints go out only when they change, so a steady state sends no repeats.
        if (hint != mHint) {
            send(0, hint);
            // When the face becomes fine again after a problem, the current action is announced
            // again. The first fine face is skipped because Init already announced it.
            if (hint == 1 && mHint > 1) send(1, mActions.get(mIndex));
            mHint = hint;
        }
        if (hint != 1) return;
        int range = InvokeSoLib.getInstance().getActionRange(nv21, w, h, mActions.get(mIndex), face);
        send(8, range);
        // The pass mark rises with the difficulty: level 1 needs 100, level 2 needs 120.
        if (range < 80 + 20 * SharedPrefCfgInstance.getInstance().getDiffLevel()) return;
        send(3, 0);
        send(0, 2);
        // Each passed action restarts the timeout for the next one.
        if (++mIndex < mActions.size()) {
            mActionStart = SystemClock.uptimeMillis();
            send(1, mActions.get(mIndex));
        } else {
            mInit = false;
            send(9, 0);
        }
    }

    private void send(int what, int value) {
        if (mHandler != null) mHandler.obtainMessage(what, value).sendToTarget();
    }
}
