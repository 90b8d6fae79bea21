/*
 * Init loads the prompt sounds into a SoundPool and, if the settings ask for it, starts a looping
 * tick. play picks a prompt by its index into PROMPTS. Release frees both players, and play does
 * nothing afterwards because the pool is then null.
 */
package com.drabetec.instance;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.preference.PreferenceManager;

import com.drabetec.R;
import com.xy.xsy.BaseApplication;

/**
 * The liveness sounds: the ticking that runs through the check when the settings turn it on, and
 * the prompts, by their number in PlaySoundChanged.
 */
public class PlaySoundInstance {
    /**
     * Each index is a sound number passed to play, and a zero marks a number with no sound. For
     * example, play(1, 0) plays hint_ok and play(2, 0) plays nothing.
     */
    private static final int[] PROMPTS = {0, R.raw.hint_ok, 0, R.raw.hint_close, 0, R.raw.act_mouth, R.raw.act_blink, R.raw.act_up};
    private static PlaySoundInstance sInstance;
    /**
     * SoundPool ids, by the same index as PROMPTS. A slot that stays 0 was never loaded, and play
     * skips it.
     */
    private final int[] mLoaded = new int[PROMPTS.length];
    private boolean mInit;
    private MediaPlayer mTick;
    private SoundPool mPool;

    public static PlaySoundInstance getInstance() {
        return sInstance;
    }

    public static PlaySoundInstance getInstance(Context context) {
        if (sInstance == null) sInstance = new PlaySoundInstance();
        return sInstance;
    }

    public boolean IsInit() {
        return mInit;
    }

    public void Init() {
        Context context = BaseApplication.getInstance();
        mInit = true;
        // At most two prompts can sound at the same time.
        mPool = new SoundPool.Builder().setMaxStreams(2).build();
        for (int i = 0; i < PROMPTS.length; i++) {
            if (PROMPTS[i] != 0) mLoaded[i] = mPool.load(context, PROMPTS[i], 1);
        }
        // The tick runs only when the setting is "1". The default "0" leaves mTick null, so the
        // tick methods that check for null do nothing.
        if ("1".equals(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.is_open_tick_key), "0"))) {
            mTick = MediaPlayer.create(context, R.raw.tick);
            if (mTick != null) {
                mTick.setLooping(true);
                mTick.start();
            }
        }
    }

    public void play(int sound, int loop) {
        // loop goes straight to SoundPool: 0 plays once and -1 repeats until stopped.
        if (mPool != null && sound < PROMPTS.length && mLoaded[sound] != 0) mPool.play(mLoaded[sound], 1, 1, 1, loop, 1);
    }

    public void startMediaPlay() {
        if (mTick != null) mTick.start();
    }

    public boolean IsMediaPlaying() {
        return mTick != null && mTick.isPlaying();
    }

    public void pauseMediaPlay() {
        mTick.pause();
    }

    public void Release() {
        mInit = false;
        if (mTick != null) mTick.release();
        mTick = null;
        if (mPool != null) mPool.release();
        mPool = null;
    }
}
