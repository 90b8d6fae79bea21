/*
 * Runs a spoken-answer step inside a parent fragment in three stages: a three-second digit
 * countdown, then playback of a Base64 audio question while the question text is highlighted one
 * character at a time, then recording and voice detection of the answer. When question and audio
 * are present, onCreate reads the thresholds and geometry from a WillParam. The start timer's
 * onFinish drives the rest: it adjusts the volume, starts the MediaPlayer and sets up the
 * recorder. Timer threads post to Handlers, and the result image is built from a screen capture
 * plus a camera frame supplied by PreviewPicTask. Results, restarts and errors leave through
 * finishCallback, and onStop cancels timers, restores the volume and releases the player and
 * recorder.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.cloud.huiyansdkface.facelight.common.CloudFaceCountDownTimer;
import com.tencent.cloud.huiyansdkface.facelight.common.WbTimer;
import com.tencent.cloud.huiyansdkface.facelight.provider.FaceView;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbWillFinishCallback;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbWillVideoEncodeFinishCallback;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.normal.thread.ThreadOperate;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.R;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.AudioPlayer;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.AudioPlayerCompletionListener;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.AudioPlayerErrorListener;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VideoAudioRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VideoRecordStartTask;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VideoRecordStopTask;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VolumeDetector;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.VolumeMonitor;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.record.AudioRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.record.CamParams;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.record.VideoWriter;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.record.VoiceListener;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.image.ImageBase64Util;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget.WaveView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Both listener roles point back here: onCreate and onResume set volumeMonitor.callback to this,
 * and onPlayFinish sets recorder.voiceListener to this, so volume, voice and end-of-detection
 * events arrive through the overrides below.
 */
public final class FaceWillFragment extends Fragment implements VolumeMonitor.VolumeCallback, VoiceListener {

    private static final String TAG = "FaceWillFragment";

    FaceView faceView;

    /**
     * Receives onFinish, onRestart and onNativeException. Only the success path in onVadFinished
     * checks it for null; the error and restart paths call it directly, so it must be assigned
     * before the countdown ends.
     */
    public WbWillFinishCallback finishCallback;
    /**
     * Handed to the VideoWriter only when recordVideo is true; the non-recording path builds a
     * writer without it.
     */
    public WbWillVideoEncodeFinishCallback videoEncodeCallback;

    private Context appContext;

    RelativeLayout countdownLayout;
    private TextView countdownText;
    RelativeLayout audioLayout;
    TextView playingText;
    ImageView playingAnim;
    WaveView waveView;
    TextView expressTextView;

    String question;
    private String answer;
    String audio;
    /**
     * When true, onVolumeCheckChanged returns at once, so a volume drop during playback never
     * triggers a restart.
     */
    private boolean passVolumeCheck;
    boolean recordVideo;
    /**
     * Defaults to true, but onCreate overwrites it whenever arguments are present. When false,
     * takeScreenshot is never reached, backgroundBitmap stays null, composeResultImage returns
     * early and resultImage stays null.
     */
    private boolean screenshotEnabled = true;

    // 播放前音量低于该值时，将音量调高到该值
    float playVolThreshold;
    // 流程进行中，当前播放音量如果小于等于该值，重新开始
    private float lowestPlayVolume;
    float screenshotTime;
    // 静音检测阈值
    double muteThreshold;
    // 静音最大容忍时长（毫秒）
    long muteTimeout;
    // 静音等待时间
    long muteWaitTime;

    // 倒计时
    private int tickCount = 0;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment; tickTask runs on a timer thread and posts here so the views
     * are changed on that looper thread. A what of 1 carries the digit in arg1.
     */
    private Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                // The first tick (digit 3) also makes the countdown layout visible; later ticks
                // only replace the digit.
                if (msg.arg1 == 3) {
                    countdownLayout.setVisibility(View.VISIBLE);
                    countdownText.setText("3");
                } else {
                    String tick = String.valueOf(msg.arg1);
                    countdownText.setText(tick);
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Scheduled with a 500 ms delay and a 1000 ms period, it maps ticks 0, 1 and 2 to digits 3, 2
     * and 1. Any later tick leaves arg1 at its default of 0; startCountDown cancels the timer when
     * it finishes.
     */
    private TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            if (tickCount == 0) {
                message.arg1 = 3;
            } else if (tickCount == 1) {
                message.arg1 = 2;
            } else if (tickCount == 2) {
                message.arg1 = 1;
            }

            tickHandler.sendMessage(message);
            tickCount++;
        }
    };

    /**
     * -1 marks that no volume has been read yet. The start timer stores the pre-playback volume
     * here, and onPlayFinish and onStop write it back.
     */
    float playbackVolume = -1;
    /**
     * True from onPlayStart until onPlayFinish or onPlayError; onVolumeCheckChanged asks for a
     * restart only while it is true.
     */
    boolean playing;
    /**
     * Set by onPrepared before start() is called, so onPlayStart can divide it by the question
     * length to get the typing period.
     */
    int audioDuration;
    private CloudFaceCountDownTimer startCountDown;
    /**
     * Becomes true on the first non-mute report; after that, mute reports no longer show the error
     * tip.
     */
    private boolean voiceDetected;
    /**
     * Created in onPlayFinish. The first non-mute report cancels and nulls it, so its onFinish
     * error fires only if no voice is reported before it runs out.
     */
    CloudFaceCountDownTimer muteCountDown;

    /**
     * previewWidth and previewHeight are the size PreviewPicTask scales the camera frame to;
     * frameLeft, frameTop, borderTop and scale position the preview and the circle in
     * composeResultImage.
     */
    int previewWidth;
    int previewHeight;
    private float frameLeft;
    private float frameTop;
    private float borderTop;
    private float scale;

    /**
     * Written by PreviewPicTask, while backgroundBitmap is written by takeScreenshot, possibly on
     * different threads. composeResultImage needs both and returns early while either is null.
     */
    Bitmap previewBitmap;
    private Bitmap backgroundBitmap;

    WbTimer countdownTimer;
    WbTimer typingTimer;
    /**
     * Base64 result image, set either directly from a successful PixelCopy or by
     * composeResultImage. onVadFinished passes whatever value it holds at that moment, which is
     * null if no image is ready yet.
     */
    String resultImage;
    // 第几个字符时，开始截图
    int screenshotCount;
    // 已打印字符数
    private int typedCount = 0;

    /**
     * Its mediaPlayer field is replaced each time playback starts; onStop releases the player.
     */
    AudioPlayer audioPlayer = new AudioPlayer();
    CamParams camParams = new CamParams();
    int camWidth;
    int camHeight;

    /**
     * Shared with the recording tasks. Its audioRecording, videoRecording and detecting flags are
     * raised when recording starts and lowered in onVadFinished.
     */
    public VideoAudioRecorder recorder = new VideoAudioRecorder();

    // 音量监控相关
    VolumeMonitor volumeMonitor;

    public boolean screenshotPending;
    /**
     * Set when a composition starts and not cleared anywhere in this class, so at most one
     * composition runs per fragment instance; later calls from either the screenshot path or the
     * preview path return at once.
     */
    private boolean composing;

    /**
     * A single thread, so compositions submitted by takeScreenshot run one after another and off
     * the UI thread.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VolumeMonitor is given the application context, not the activity.
        appContext = getActivity().getApplicationContext();

        Bundle bundle = getArguments();
        if (bundle == null) {
            WLogger.e(TAG, "onCreate getArguments() is null!");
            return;
        }

        WillParam willParam = bundle.getParcelable("willParam");
        question = willParam.getQuestion();
        answer = willParam.getAnswer();
        audio = willParam.getAudio();
        passVolumeCheck = willParam.isPassVolCheck();
        recordVideo = willParam.isRecordWillVideo();
        screenshotEnabled = willParam.isScreenshot();
        WLogger.d(TAG, "isRecordWillVideo:" + recordVideo + ",isScreenShot:" + screenshotEnabled + ",isPassVolumeCheck:" + passVolumeCheck);
        // Numbers and camera settings are read only when both question text and audio are present;
        // otherwise every threshold and scale stays 0 and camParams keeps its defaults.
        if (TextUtils.isEmpty(question)) {
            WLogger.e(TAG, "willText is null!");
        } else if (TextUtils.isEmpty(audio)) {
            WLogger.e(TAG, "willAudio is null!");
        } else {

            // The thresholds arrive as strings, and the parse calls throw on a null or malformed
            // value; nothing here catches that, so the exception escapes onCreate.
            playVolThreshold = Float.parseFloat(willParam.getPlayVolThreshold());
            lowestPlayVolume = Float.parseFloat(willParam.getLowestPlayVolThre());
            screenshotTime = Float.parseFloat(willParam.getScreenshotTime());
            muteThreshold = Double.parseDouble(willParam.getMuteThreshold());
            muteTimeout = Long.parseLong(willParam.getMuteTimeout());
            muteWaitTime = Long.parseLong(willParam.getMuteWaitTime());

            camWidth = willParam.getCamWidth();
            camHeight = willParam.getCamHeight();
            int camRotate = willParam.getCamRotate();
            previewWidth = willParam.getPreviewPicWidth();
            previewHeight = willParam.getPreviewPicHeight();
            frameLeft = willParam.getLeft();
            frameTop = willParam.getTop();
            borderTop = willParam.getBorderTop();
            scale = willParam.getScale();

            // A zero width or height means "not given", so camParams keeps its own default; the
            // rotation is always copied.
            if (camWidth != 0) {
                camParams.width = camWidth;
            }
            if (camHeight != 0) {
                camParams.height = camHeight;
            }
            camParams.rotate = camRotate;

            WLogger.d(TAG,
                    "playVolThreshold =" + playVolThreshold
                            + ",muteThreshold =" + muteThreshold
                            + ",muteTimeout =" + muteTimeout
                            + ",lowestPlayVolume =" + lowestPlayVolume
                            + ",screenshotTime=" + screenshotTime
                            + ",muteWaitTime =" + muteWaitTime

                            + ",width=" + camWidth
                            + ",height=" + camHeight
                            + ",camOri=" + camRotate

                            + ",left=" + frameLeft
                            + ",top=" + frameTop
                            + ",borderTop=" + borderTop
                            + ",pwidth=" + previewWidth
                            + ",pheight=" + previewHeight
                            + ",scale=" + scale
            );
        }

        // Only a parent fragment that implements FaceView is used; otherwise faceView stays null.
        final Fragment fragment = getParentFragment();
        if (fragment instanceof FaceView) {
            WLogger.d(TAG, "onCreate get faceView");
            faceView = (FaceView) fragment;
            faceView.onUpdateLongTipVisibility(View.GONE);
            faceView.onUpdateErrorTip("");
            faceView.onUpdateTip(uiTips.kyc_will_play_text_in_frame);
        }

        // The callback set here is cleared in onPause and set again in onResume.
        volumeMonitor = new VolumeMonitor(appContext);
        volumeMonitor.callback = this;
    }

    /**
     * Instance initializers run when the fragment is constructed, before onCreate, so uiTips is
     * ready even though it is declared after onCreate.
     */
    WbWillUiTips uiTips = new WbWillUiTips();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.wbcf_fragment_face_intention, container, false);
        expressTextView = contentView.findViewById(R.id.wbcf_will_express_tv);
        // The plain question is shown first; typingHandler later replaces it with styled copies as
        // characters are highlighted.
        expressTextView.setText(question);

        countdownLayout = contentView.findViewById(R.id.wbcf_will_count_down_rl);
        countdownText = contentView.findViewById(R.id.wbcf_will_count_down_tv);

        audioLayout = contentView.findViewById(R.id.wbcf_will_audio_rl);
        playingText = contentView.findViewById(R.id.wbcf_will_playing_text);
        playingAnim = contentView.findViewById(R.id.wbcf_will_playing_ani);
        waveView = contentView.findViewById(R.id.wbcf_will_detect_wv);

        // The countdown starts as soon as the view exists; its timers are cancelled in onStop.
        showCountDownAnimation();
        return contentView;
    }

    @Override
    public void onStop() {
        super.onStop();
        WLogger.d(TAG, "onStop");
        // Each timer is cancelled and nulled, so the null checks in showCountDownAnimation and
        // onPlayFinish create fresh ones next time instead of reusing cancelled ones.
        if (startCountDown != null) {
            startCountDown.cancel();
            startCountDown = null;
        }

        if (muteCountDown != null) {
            muteCountDown.cancel();
            muteCountDown = null;
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (typingTimer != null) {
            typingTimer.cancel();
            typingTimer = null;
        }

        // Puts back the volume that was read before playback. If onStop runs before playback
        // starts, playbackVolume is still -1 and the volume stays as it is.
        if (playbackVolume >= 0) {
            volumeMonitor.setVolume(playbackVolume);
        }
        // These run even if playback never started: the player, the wave and the recorder are
        // released unconditionally.
        audioPlayer.release();
        waveView.stopWave();
        recorder.release();
    }


    @Override
    public void onResume() {
        // A new receiver is built on every resume and registered for the system volume-change
        // broadcast; the registered flag tells onPause that there is something to unregister.
        volumeMonitor.receiver = new VolumeMonitor.VolumeReceiver(volumeMonitor);
        volumeMonitor.callback = this;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        volumeMonitor.context.registerReceiver(volumeMonitor.receiver, filter);
        volumeMonitor.registered = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        // The callback and the flag are cleared only when unregisterReceiver succeeds; if it
        // throws, the exception is printed and both stay set.
        if (volumeMonitor.registered) {
            try {
                volumeMonitor.context.unregisterReceiver(volumeMonitor.receiver);
                volumeMonitor.callback = null;
                volumeMonitor.registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the what-2 messages posted by typingTask, one per character period. Each advances
     * typedCount, takes the screenshot when it reaches screenshotCount, and highlights the first
     * typedCount characters. Example: for a 20-character question with screenshotCount 10, the
     * tenth tick captures the screen, ticks 1 to 20 each bold one more character, and tick 21
     * cancels the timer.
     */
    private Handler typingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {

                typedCount++;
                if (typedCount == screenshotCount) {
                    WLogger.d(TAG, "time to screenshot");

                    if (screenshotEnabled) {
                        WLogger.d(TAG, "screenshotView");
                        // The whole window's decor view is captured, so the screenshot holds
                        // everything on screen, not just this fragment.
                        final View rootView = getActivity().getWindow().getDecorView();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            WLogger.d(TAG, "use pixelCopy");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // PixelCopy fills a bitmap the size of the decor view. On success
                                // that bitmap is encoded directly as the result and not composed
                                // with the preview; on failure the drawing-cache route runs, and
                                // that route does compose.
                                final Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(),
                                        rootView.getHeight(), Bitmap.Config.ARGB_8888);
                                PixelCopy.request(getActivity().getWindow(), bitmap,
                                        new PixelCopy.OnPixelCopyFinishedListener() {
                                            @Override
                                            public void onPixelCopyFinished(int copyResult) {
                                                if (copyResult == PixelCopy.SUCCESS) {
                                                    WLogger.d(TAG, "PixelCopy SUCCESS!");
                                                    resultImage = ImageBase64Util.encodeToBase64(bitmap);
                                                } else {
                                                    WLogger.w(TAG, "PixelCopy FAILED!");
                                                    takeScreenshot(rootView);
                                                }
                                            }
                                        }, new Handler());
                            }

                        } else {
                            WLogger.d(TAG, "use self screenshot");
                            takeScreenshot(rootView);
                        }
                    } else {
                        WLogger.w(TAG, "no need screenshot!");
                    }
                }

                // Once typedCount passes the length, the whole text is already highlighted, so the
                // timer stops. This also keeps the span end inside the string, since setSpan
                // rejects an end beyond the text length.
                if (typedCount > question.length()) {
                    WLogger.i(TAG, "kalaOk finished!");
                    if (typingTimer != null) {
                        typingTimer.cancel();
                        typingTimer = null;
                    }
                } else {
                    // A tick can arrive after the fragment is detached, when getResources would
                    // throw, so the update is skipped.
                    if (!isAdded()) {
                        return;
                    }
                    SpannableString styledString = new SpannableString(question);
                    ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.wbcf_will_express_text_changed));
                    StyleSpan style = new StyleSpan(Typeface.BOLD);
                    // The two spans over 0..typedCount make the first typedCount characters bold
                    // and coloured; a new SpannableString is built on every tick rather than
                    // extending the old spans.
                    styledString.setSpan(style, 0, typedCount, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    styledString.setSpan(color, 0, typedCount, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    expressTextView.setText(styledString);
                }
            }
        }
    };

    /**
     * Places the circular camera preview onto the screenshot. The preview is drawn at (frameLeft,
     * frameTop) on a transparent layer the size of the background; that layer becomes a shader,
     * and a circle painted with it over the background shows only the round part of the preview.
     * Both takeScreenshot (on the executor) and PreviewPicTask call this, and whichever call
     * arrives once both bitmaps exist does the work.
     */
    void composeResultImage() {
        if (composing) {
            WLogger.d(TAG, "is working,return");
            return;
        }
        WLogger.d(TAG, "bitmapTogether");
        if (backgroundBitmap == null || previewBitmap == null) {
            WLogger.w(TAG, "preview or bg is null!");
            return;
        }
        composing = true;

        int bgWidth = backgroundBitmap.getWidth();
        int bgHeight = backgroundBitmap.getHeight();
        Bitmap tempBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);
        tempCanvas.drawColor(Color.TRANSPARENT);
        tempCanvas.drawBitmap(previewBitmap, frameLeft, frameTop, null);
        tempCanvas.save();
        tempCanvas.restore();
        Bitmap circleBitmap = Bitmap.createBitmap(tempBitmap);

        // Worked example: scale 2 and borderTop 100 give a radius of 496 and a centre y of 100 +
        // 16 + 496 = 612. x uses integer division, so a background 1081 pixels wide gives 540.
        float circleRadius = 248 * scale;
        float x = bgWidth / 2;
        float y = borderTop + scale * 8 + circleRadius;

        WLogger.d(TAG, "bitmap size:" + bgWidth + "," + bgHeight + "," + x + "," + y + "," + circleRadius);

        Bitmap copy = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(copy);

        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        Paint paint = new Paint();
        // The shader has no local matrix and the layer matches the canvas size, so each point of
        // the circle takes the layer pixel at the same coordinates; CLAMP matters only outside the
        // layer's bounds.
        BitmapShader bitmapShader = new BitmapShader(circleBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        // 抗锯齿
        paint.setAntiAlias(true);
        canvas.drawCircle(x, y, circleRadius, paint);
        canvas.save();
        canvas.restore();

        // Overwrites any earlier resultImage, including one set by PixelCopy.
        resultImage = ImageBase64Util.encodeToBase64(copy);
    }

    private void takeScreenshot(final View rootView) {
        WLogger.d(TAG, "bitmapScreenshot");
        screenshotPending = true;

        // The drawing cache is read on the UI thread and copied, because the cache bitmap can be
        // reused or dropped once caching is turned off; only the composition runs on the executor.
        rootView.setDrawingCacheEnabled(true);
        final Bitmap cacheBitmap = rootView.getDrawingCache();
        backgroundBitmap = Bitmap.createBitmap(cacheBitmap);
        rootView.setDrawingCacheEnabled(false);

        executor.submit(new Runnable() {
            @Override
            public void run() {
                composeResultImage();
            }
        });
    }


    /**
     * Posts one what-2 message per period, so the highlighting and the screenshot run on
     * typingHandler's looper and not on the timer thread.
     */
    TimerTask typingTask = new TimerTask() {

        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            typingHandler.sendMessage(message);
        }
    };

    /**
     * 展示3秒倒计时动画
     */
    private void showCountDownAnimation() {
        WLogger.i(TAG, "showCountDownAnimation");
        // The null checks stop a repeated call from scheduling a second digit timer or a second
        // start timer.
        if (countdownTimer == null) {
            countdownTimer = new WbTimer();
            countdownTimer.scheduleAtFixedRate(tickTask, 500, 1000);
        }

        if (startCountDown == null) {
            // Created with 3500 and 3000. Its onFinish ends the digit countdown and then starts
            // the rest in order: the drop animation, the volume adjustment, audio playback and
            // recorder setup.
            startCountDown = new CloudFaceCountDownTimer(3500, 3000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {

                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }

                    countdownLayout.setVisibility(View.GONE);
                    WLogger.i(TAG, "startPlayAudioAndShowAni");
                    expressTextView.setPadding(0, 0, 0, 0);

                    faceView.onUpdateTip(uiTips.kyc_will_listen_and_confirm);
                    // 执行拉伸ani
                    if (isAdded()) {
                        WLogger.d(TAG, "createDropAni");
                        audioLayout.setVisibility(View.VISIBLE);
                        // Grows the audio panel from 0 to 60 dp converted to pixels (0 to 180 px
                        // at density 3) by rewriting layoutParams.height on every animation frame.
                        final ValueAnimator livePicAni = ValueAnimator.ofInt(0, (int) (60 * getResources().getDisplayMetrics().density));
                        livePicAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int curHeight = (int) animation.getAnimatedValue();
                                ViewGroup.LayoutParams layoutParams = audioLayout.getLayoutParams();
                                layoutParams.height = curHeight;
                                audioLayout.setLayoutParams(layoutParams);

                            }
                        });
                        livePicAni.start();
                    }

                    playingText.setText(uiTips.kyc_will_playing);
                    playingAnim.setImageResource(R.drawable.wbcf_will_play_ani);
                    ((Animatable) playingAnim.getDrawable()).start();

                    WLogger.i(TAG, "startPlayAudioInfo");
                    // The volume is saved before any change so it can be restored after playback
                    // and in onStop.
                    playbackVolume = volumeMonitor.getVolume();
                    WLogger.d(TAG, "curVolume =" + playbackVolume);
                    volumeMonitor.startCheck();
                    // Example: with a threshold of 0.5 and a current volume of 0.3, the volume is
                    // raised to 0.5; a current volume of 0.7 is left alone.
                    if (playbackVolume < playVolThreshold) {
                        // 当前音量不满足条件，需要调整为阈值
                        volumeMonitor.setVolume(playVolThreshold);
                    } else {
                        WLogger.i(TAG, "current volume is satisfied,no need change.");
                    }

                    // The setup code below calls onPrepared, onPrepareError, onPlayError and
                    // onPlayStart directly; the error and completion listeners attached to the
                    // MediaPlayer receive this same callback.
                    final AudioPlayer.AudioPlayerCallback playerCallback = new AudioPlayer.AudioPlayerCallback() {
                        @Override
                        public void onPlayStart() {
                            WLogger.i(TAG, "onStartPlay");
                            playing = true;
                            int len = question.length();
                            // Typing period in ms per character, using integer division. Example:
                            // a 6000 ms clip and a 20-character question give 300 ms, and a
                            // screenshotTime of 0.5 gives screenshotCount (int)(0.5 * 20) = 10, so
                            // the capture falls halfway through the text.
                            long speed = audioDuration / len;
                            screenshotCount = (int) (screenshotTime * len);

                            WLogger.d(TAG, "len=" + len + ",speed=" + speed + ",numToScrnshot=" + screenshotCount);
                            if (typingTimer == null) {
                                typingTimer = new WbTimer();
                                typingTimer.scheduleAtFixedRate(typingTask, 0, speed);
                            }
                        }

                        @Override
                        public void onPlayError(String errorTitle, String errorMsg) {
                            WLogger.e(TAG, "onPlayError:" + errorTitle + "," + errorMsg);
                            playing = false;
                            // A playback failure is reported as code 41104 with the title and
                            // message as its reason; playing is cleared, so no restart can be
                            // requested afterwards.
                            WbFaceInnerError error = new WbFaceInnerError();
                            error.domain = "WBFaceWillErrorDomainNativeException";
                            error.code = "41104";
                            error.desc = "\u9ea6\u514b\u98ce\u88ab\u5360\u7528\uff0c\u97f3\u9891\u64ad\u62a5\u5931\u8d25";
                            // 播放错误
                            error.reason = errorTitle + "," + errorMsg;
                            finishCallback.onNativeException(error);
                        }

                        @Override
                        public void onPrepareError(String errorTitle, String errorMsg) {
                            WLogger.e(TAG, "onPrepareError:" + errorTitle + "," + errorMsg);
                            // Load and prepare failures are reported as code 41103. playing was
                            // never set, and neither playback nor typing follows.
                            WbFaceInnerError error = new WbFaceInnerError();
                            error.domain = "WBFaceWillErrorDomainNativeException";
                            error.code = "41103";
                            error.desc = "\u64ad\u62a5\u97f3\u9891\u6587\u4ef6\u52a0\u8f7d\u5931\u8d25";
                            error.reason = errorTitle + "," + errorMsg;
                            finishCallback.onNativeException(error);
                        }

                        @Override
                        public void onPrepared(int duration) {
                            WLogger.d(TAG, "audio prepared:" + duration);
                            audioDuration = duration;

                        }

                        @Override
                        public void onPlayFinish() {
                            WLogger.i(TAG, "onPlayFinish");
                            // After playback, the saved volume is restored, the UI switches to the
                            // listening state, and the mute timer and voice detection start.
                            playing = false;
                            volumeMonitor.setVolume(playbackVolume);

                            WLogger.i(TAG, "startDetectAnswerAndUpload");
                            faceView.onUpdateTip(uiTips.kyc_will_answer_question);

                            playingText.setText(uiTips.kyc_will_detecting);
                            ((Animatable) playingAnim.getDrawable()).stop();
                            playingAnim.setVisibility(View.GONE);
                            waveView.setVisibility(View.VISIBLE);
                            waveView.startWave();
                            if (muteCountDown == null) {
                                // Constructed with muteTimeout and half of it. If no voice report
                                // cancels it first, its onFinish releases the recorder and reports
                                // code 41102.
                                muteCountDown = new CloudFaceCountDownTimer(muteTimeout, muteTimeout / 2) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        WLogger.i(TAG, "muteCtd finished!");
                                        recorder.release();
                                        WbFaceInnerError error = new WbFaceInnerError();
                                        error.domain = "WBFaceWillErrorDomainNativeException";
                                        error.code = "41102";
                                        error.desc = "\u6ca1\u6709\u68c0\u6d4b\u5230\u9ea6\u514b\u98ce\u58f0\u97f3";
                                        error.reason = "MUTE last 5s,voice detect timeout!";
                                        finishCallback.onNativeException(error);
                                    }
                                }.start();
                            }

                            WLogger.i("WbVideoAudioRecorder", "startAudioRecord");
                            // The recording flag is raised and an AudioRecorder is built from
                            // recorder.camParams (assigned when the countdown finished) only if
                            // none exists yet; an existing one is kept.
                            recorder.audioRecording = true;
                            if (recorder.audioRecorder == null) {
                                recorder.audioRecorder = new AudioRecorder(recorder.camParams);
                            }

                            WLogger.i("WbVideoAudioRecorder", "startAudioDetected");
                            recorder.voiceListener = FaceWillFragment.this;
                            if (recorder.videoWriter != null) {
                                recorder.videoWriter.audioDataListener = recorder.audioDataListener;
                            }
                            // A new VolumeDetector is created for each answer from the mute
                            // threshold, timeout and wait time. Its state fields are reset here so
                            // that it times from now with no voice seen yet.
                            recorder.volumeDetector = new VolumeDetector(muteThreshold, muteTimeout, muteWaitTime, recorder.detectorCallback);
                            VolumeDetector detector = recorder.volumeDetector;
                            WLogger.d("VolumeDetector", "start");
                            detector.startTime = System.currentTimeMillis();
                            detector.finished = false;
                            detector.running = true;
                            detector.voiceDetected = false;
                            detector.muteChecking = true;
                            recorder.detecting = true;
                        }
                    };

                    // A player left over from an earlier run is stopped if it is playing and then
                    // released before a new one is made; any failure while doing so is printed and
                    // ignored.
                    if (audioPlayer.mediaPlayer != null) {
                        WLogger.w("WbAudioPlayer", "audioInfoPlayer already exist!");
                        boolean isPlaying = audioPlayer.mediaPlayer.isPlaying();
                        try {
                            if (isPlaying) {
                                WLogger.w("WbAudioPlayer", "audioInfoPlayer is already playing");
                                audioPlayer.mediaPlayer.stop();
                            }
                            audioPlayer.mediaPlayer.release();
                            audioPlayer.mediaPlayer = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    WLogger.d("WbAudioPlayer", "init audioInfoPlayer");
                    audioPlayer.mediaPlayer = new MediaPlayer();
                    audioPlayer.mediaPlayer.setOnErrorListener(new AudioPlayerErrorListener(audioPlayer, playerCallback));
                    audioPlayer.mediaPlayer.setOnCompletionListener(new AudioPlayerCompletionListener(audioPlayer, playerCallback));
                    audioPlayer.mediaPlayer.setLooping(false);

                    String errorTitle = null;
                    String errorMsg = null;
                    try {
                        // The Base64 audio is decoded into a temporary .wav file marked
                        // deleteOnExit, and that file is handed to the player by file descriptor.
                        byte[] audioData = Base64.decode(audio, Base64.NO_WRAP);
                        File audioFile = File.createTempFile("question", ".wav");
                        audioFile.deleteOnExit();
                        FileOutputStream fos = new FileOutputStream(audioFile);
                        fos.write(audioData);
                        fos.close();
                        FileInputStream fis = new FileInputStream(audioFile);
                        audioPlayer.mediaPlayer.setDataSource(fis.getFD());
                    } catch (Exception e) {
                        e.printStackTrace();
                        WLogger.e("WbAudioPlayer", "audioInfoPlayer source error:" + e.getMessage());
                        errorTitle = "setDataSource error";
                        errorMsg = e.toString();
                    }
                    // prepare() is skipped when setting the data source failed, so only one of the
                    // two errors is reported, through onPrepareError.
                    if (errorTitle == null) {
                        try {
                            audioPlayer.mediaPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorTitle = "prepare error";
                            errorMsg = e.toString();
                        }
                    }
                    if (errorTitle != null) {
                        playerCallback.onPrepareError(errorTitle, errorMsg);
                    } else {
                        // onPrepared runs before start() so that audioDuration is set when
                        // onPlayStart computes the typing period; onPlayStart runs only if start()
                        // did not throw.
                        playerCallback.onPrepared(audioPlayer.mediaPlayer.getDuration());
                        boolean started = false;
                        try {
                            audioPlayer.mediaPlayer.start();
                            started = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            playerCallback.onPlayError("start play error", e.toString());
                        }
                        if (started) {
                            playerCallback.onPlayStart();
                        }
                    }

                    // Recorder setup runs even when playback failed above, and the recorder shares
                    // this fragment's camParams.
                    recorder.camParams = camParams;
                    Context activity = getActivity();
                    WLogger.d("WbVideoAudioRecorder", "startWork:" + recordVideo);
                    // With video on, a cache subfolder is created or emptied and a timestamped
                    // .mp4 path chosen before the start task is queued on the recorder's executor.
                    // Without video, the writer is still initialised, with recording off and the
                    // encode size.
                    if (recordVideo) {
                        String basePath = activity.getCacheDir().getAbsolutePath() + File.separator + "abKycWillVideo";
                        WLogger.d("WbVideoAudioRecorder", "init basePath=" + basePath);
                        File baseDir = new File(basePath);
                        boolean dirReady = true;
                        if (!baseDir.exists()) {
                            if (!baseDir.mkdir()) {
                                WLogger.e("WbVideoAudioRecorder", "init mkdir error");
                                dirReady = false;
                            }
                        } else {
                            WLogger.i("WbVideoAudioRecorder", "base path exists,delete old files");
                            recorder.deleteFiles(baseDir);
                        }
                        if (dirReady) {
                            recorder.videoPath = basePath + File.separator + "WILL_VID_" + System.currentTimeMillis() + ".mp4";
                            WLogger.i("WbVideoAudioRecorder", "init mVideoPath=" + recorder.videoPath);
                        }
                        if (recorder.videoWriter == null) {
                            recorder.videoWriter = new VideoWriter(videoEncodeCallback);
                        }
                        recorder.videoRecording = true;
                        recorder.executor.submit(new VideoRecordStartTask(recorder));
                    } else {
                        if (recorder.videoWriter == null) {
                            recorder.videoWriter = new VideoWriter();
                        }
                        recorder.videoWriter.init(false, recorder.camParams.encodeWidth, recorder.camParams.encodeHeight);
                    }
                }
            };
            startCountDown.start();
        }
    }

    @Override
    public void onVolume(double volume) {
        WLogger.d(TAG, "onVolume:" + volume);
        // Maps the reported volume onto the wave's 0..1 range: the value is truncated to int,
        // divided by 28 and capped at 1. Example: 14.7 becomes 14 and then 0.5, while 40 becomes
        // 1.43 and is capped to 1. postInvalidate lets the redraw be requested from a non-UI
        // thread.
        int val = (int) (volume);
        // 降低范围
        float drop = val / 28.0F;
        if (drop > 1) {
            drop = 1;
        }
        waveView.volume = drop;
        waveView.refresh();
        waveView.postInvalidate();
    }

    @Override
    public void onVadFinished(final int result) {
        WLogger.d(TAG, "onVadFinished:" + result);
        WLogger.i("WbVideoAudioRecorder", "stop work:" + recordVideo);
        // Video capture (when enabled), audio capture and detection are all stopped before the
        // recorded audio is read.
        if (recordVideo) {
            recorder.videoRecording = false;
            recorder.executor.submit(new VideoRecordStopTask(recorder));
        }
        recorder.audioRecording = false;
        recorder.detecting = false;
        if (recorder.videoWriter != null) {
            recorder.videoWriter.stop();
        }

        String cacheResult;
        // A missing AudioRecorder or empty audio data counts as a recording failure, reported as
        // code 41101.
        if (recorder.audioRecorder != null) {
            cacheResult = recorder.audioRecorder.getAudioData();
        } else {
            cacheResult = "";
        }
        if (TextUtils.isEmpty(cacheResult)) {
            WLogger.e(TAG, "record failed!");
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceWillErrorDomainNativeException";
            error.code = "41101";
            error.desc = "音频录制中出错";
            error.reason = "音频录制中出错";
            finishCallback.onNativeException(error);
        } else {
            WLogger.d(TAG, "audio len=" + cacheResult.length());
            final String audioText = cacheResult;
            // The UI changes and the final callback are posted through
            // ThreadOperate.runOnUiThread; this is the only path that checks finishCallback for
            // null.
            ThreadOperate.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    waveView.stopWave();
                    waveView.setVisibility(View.GONE);
                    playingText.setText(uiTips.kyc_will_detect_finished);
                    if (finishCallback != null) {
                        finishCallback.onFinish(audioText, resultImage);
                    }
                }
            });
        }
    }

    @Override
    public void onVolumeCheckChanged(float curVolume) {
        if (passVolumeCheck) {
            return;
        }
        WLogger.d(TAG, "Volume Check Changed:" + curVolume);
        // Applies only while the question is playing: a reported volume at or below
        // lowestPlayVolume asks the caller to restart the whole step. Example: with
        // lowestPlayVolume 0.2, a report of 0.2 triggers the restart.
        if (playing && curVolume <= lowestPlayVolume) {
            WLogger.e(TAG, "lower than threshold!");
            finishCallback.onRestart();
        }
    }

    @Override
    public void onVolumeChanged(boolean mute) {
        WLogger.d(TAG, "onVolumeChanged:" + mute);
        // A mute report shows the error tip until the first voice has been heard. A voice report
        // clears the tip, cancels the mute timer the first time it happens, and marks voice as
        // detected.
        if (mute) {
            // 静音
            if (voiceDetected) {
                // 已经检测到声音，不再提示大声说话
                return;
            }

            ThreadOperate.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    faceView.onUpdateErrorTip("\u8bf7\u5927\u58f0\u8bf4\u8bdd");
                }
            });

        } else {
            ThreadOperate.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    faceView.onUpdateErrorTip("");
                }
            });
            if (muteCountDown != null) {
                muteCountDown.cancel();
                muteCountDown = null;
                WLogger.d(TAG, "detect voice,cancel mute cdt!");
            }
            if (!voiceDetected) {
                voiceDetected = true;
            }
        }
    }

    /**
     * Converts one NV21 frame to a Bitmap by way of a JPEG at quality 90. The image is taken as
     * camHeight wide by camWidth high, the layout of a frame turned by 90 degrees: camWidth 640
     * and camHeight 480 give an image 480 wide and 640 high. Returns null if decoding fails.
     */
    Bitmap yuvToBitmap(byte[] data) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.reset();
        Rect rect = new Rect(0, 0, this.camHeight, this.camWidth);
        final YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, this.camHeight,
                this.camWidth, null);
        yuvImage.compressToJpeg(rect, 90, baos);

        byte[] rawImage = baos.toByteArray();
        final Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);

        try {
            baos.reset();
            baos.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
