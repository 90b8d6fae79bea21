/*
 * Runs a camera-based face action check and turns the results reported by BodyCheckFlowInstance
 * into on-screen prompts, sounds, a progress gauge and finally a jump to ResultActivity. onCreate
 * builds the views and starts the sound and native library singletons. onResume opens the camera
 * with a PictureBodyImpl preview callback, sizes the camera box and gauge from the screen height,
 * and registers mHandler with the check flow, which onPause releases again together with the
 * camera. Each result arrives as a Message whose what selects a case in OnMsg and whose obj is an
 * Integer code. A requested action is re-posted every five seconds until a hint, completion or
 * finish cancels that countdown.
 */
package com.xy.xsy.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabetec.activity.BaseActivity;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.BodyCheckFlowInstance;
import com.drabetec.instance.PictureBodyImpl;
import com.drabetec.instance.PlaySoundInstance;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.util.App;
import com.drabetec.util.DisplayUtil;
import com.drabetec.util.Log;
import com.drabetec.util.MiniBitmap;
import com.drabetec.view.CameraView;
import com.xy.xsy.R;

/**
 * 人脸验证界面
 */
public class AuthActivity extends BaseActivity {
    //是否播放提示音
    private boolean bBeforePauseTickPlay = false;
    /**
     * Forwards every message to OnMsg; both the check flow and startCountDown post here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OnMsg(msg);
        }
    };
    //摄像头parent view
    private CameraView mCameraView;
    //action imageView
    private ImageView mActionTip;
    //显示张嘴，抬头，闭眼的图
    private int[] mImgIds = new int[]{R.drawable.icon_mouse_normal, R.drawable.icon_mouse_open, R.drawable.icon_mouse_normal, R.drawable.icon_up_head,
            R.drawable.icon_mouse_normal, R.drawable.icon_eyes_closed};
    private AnimationDrawable mTipAnim;
    //人脸验证动作提示
    private TextView mTxtOpAction; //当前需要做的动作  左右摇头  张嘴。。。。。。
    private TextView mTxthintMsg;  //提示语
    private boolean mVideo_check;

    /**
     * 缓存摄像头数据的回调的函数
     */
    private Camera.PreviewCallback mPreviewCallback;
    private ImageView mFaceFrame;
    private ImageView mProgressBar;
    private TextView mProgress;

    private Bitmap mBmpProgressBg;
    private Bitmap mBmpFace;

    private int mScreenHeight;
    /**
     * Last level shown by the gauge, clamped to 0..150, used as the start point of the next slide.
     */
    private int mCurindexT;
    /**
     * Measured height of the progress bar in pixels; it is 0 until the window first gains focus,
     * and psrRangeTxt maps a level of 150 to this full height.
     */
    private float mProHeight;
    /**
     * True until the first level arrives, whose slide starts from 0 instead of from mCurindexT.
     */
    private boolean isFrist = true;

    /**
     * 创建activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏

        setContentView(R.layout.activity_auth);

        initView();

        if (PlaySoundInstance.getInstance() == null) //启动播放线程
            PlaySoundInstance.getInstance(this);

        if (InvokeSoLib.getInstance() != null)
            InvokeSoLib.getInstance().Init();
    }


    //可见
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Read here because the bar has no measured height while onCreate runs.
            mProHeight = mProgressBar.getHeight();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //初始化摄像头
        if (!initCameraView())
            App.ExitApp();

        //启动数据采集线程
        CollectInfoInstance.getInstance().beginHelperThread();

        //播放器  放音乐的
        if (PlaySoundInstance.getInstance() != null && !PlaySoundInstance.getInstance().IsInit())
            PlaySoundInstance.getInstance().Init();

        // onPause releases the flow, so each resume registers mHandler again and runs Init when
        // the flow reports it is not initialised.
        if (BodyCheckFlowInstance.getInstance() == null)
            BodyCheckFlowInstance.getInstance(this);

        //设置监听数据的流程
        if (BodyCheckFlowInstance.getInstance() != null) {
            BodyCheckFlowInstance.getInstance().setHandler(mHandler); //行为检测回调函数注册
            if (!BodyCheckFlowInstance.getInstance().IsInit())
                BodyCheckFlowInstance.getInstance().Init(); //初始化
        }

        // Restarts playback only if onPause found it playing.
        if (bBeforePauseTickPlay)
            PlaySoundInstance.getInstance().startMediaPlay();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The assignment inside the condition records whether media was playing, which onResume
        // reads to decide whether to restart it.
        if (bBeforePauseTickPlay = PlaySoundInstance.getInstance().IsMediaPlaying()) //如果在播放，先暂停
            PlaySoundInstance.getInstance().pauseMediaPlay();

        if (BodyCheckFlowInstance.getInstance() != null)
            BodyCheckFlowInstance.getInstance().Release();

        if (mCameraView != null)
            mCameraView.releaseCamera();
        // Drops a pending re-issue so no what-1 message reaches the screen while it is paused.
        endCountDown();//取消倒计时
    }

    private void initView() {
        mFaceFrame = (ImageView) findViewById(R.id.face_frame);
        mProgressBar = (ImageView) findViewById(R.id.prograssbar);
        mProgress = (TextView) findViewById(R.id.action_range);
        mActionTip = (ImageView) findViewById(R.id.action_tip);

        mTxtOpAction = (TextView) findViewById(R.id.operation_msg);
        mTxthintMsg = (TextView) findViewById(R.id.hint_msg);
        // Passed on unchanged to ResultActivity in parseFinishBodyCheck.
        mVideo_check = getIntent().getBooleanExtra("video_check",false);
    }


    private boolean initCameraView() {
        mCameraView = (CameraView) findViewById(R.id.SurfaceView1);
        // A false result makes onResume exit the app.
        if (mCameraView == null)
            return false;

        mCameraView.setFirstCameraId(1);
        mCameraView.setFullScreen(false);

        // The callback is built once and attached only when the view has none, so repeated resumes
        // reuse the same PictureBodyImpl instead of creating new ones.
        if (mCameraView.getPreviewCallback() == null) {
            if (mPreviewCallback == null)
                mPreviewCallback = new PictureBodyImpl(this, mCameraView);
            mCameraView.setPreviewCallback(mPreviewCallback);
        }

        setParams();
        return true;
    }

    private void setParams() {
        // Prefers the height recorded by CollectInfoInstance and falls back to the display height
        // when that one is not positive.
        if (CollectInfoInstance.getInstance() != null && CollectInfoInstance.getInstance().getsHeight() > 0)
            mScreenHeight = CollectInfoInstance.getInstance().getsHeight();

        if (mScreenHeight <= 0) {
            Point screenPoint = DisplayUtil.getScreenMetrics(getApplicationContext());
            mScreenHeight = screenPoint.y;
        }

        //设置扫描框
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mCameraView.getLayoutParams();
        // The camera box is half the screen height tall and three quarters of that wide; with a
        // 1920 px screen that is 960 by 720. The face frame image is scaled to the same width so
        // it lines up with the preview.
        lp.width = (int) ((mScreenHeight / 2) * 0.75);
        lp.height = mScreenHeight / 2;
        mCameraView.setLayoutParams(lp);

        ViewGroup.LayoutParams flp = mFaceFrame.getLayoutParams();
        flp.width = (int) ((mScreenHeight / 2) * 0.75);
        mFaceFrame.setLayoutParams(flp);

        mBmpFace = BitmapFactory.decodeStream(getApplication().getResources().openRawResource(R.drawable.face_frame));
        MiniBitmap mini = new MiniBitmap();
        mBmpFace = mini.resizeBitmap(mBmpFace, (int) ((mScreenHeight / 2) * 0.75)); //压缩bitmap
        mFaceFrame.setImageBitmap(mBmpFace);

        //设置进度条
        RelativeLayout.LayoutParams pb = (RelativeLayout.LayoutParams) mProgressBar.getLayoutParams();
        // The gauge is 0.8 of the half height, 768 px on a 1920 px screen, and its background
        // bitmap is scaled to that height.
        pb.height = (int) ((mScreenHeight / 2) * 0.8);
        mProgressBar.setLayoutParams(pb);

        mBmpProgressBg = BitmapFactory.decodeStream(getApplication().getResources().openRawResource(R.drawable.icon_progress_bar));

        MiniBitmap mini2 = new MiniBitmap();
        mBmpProgressBg = mini2.resizeBitmapY(mBmpProgressBg, (int) ((mScreenHeight / 2) * 0.8)); //压缩bitmap
        mProgressBar.setImageBitmap(mBmpProgressBg);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (PlaySoundInstance.getInstance() != null)
            PlaySoundInstance.getInstance().Release();

        //释放bmp
        if (!mBmpProgressBg.isRecycled())
            mBmpProgressBg.recycle();
        if (!mBmpFace.isRecycled())
            mBmpFace.recycle();
    }


    /**
     * 消息监听
     *
     * @param msg
     */
    private void OnMsg(Message msg) {
        // obj must be an Integer or null, as any other type fails this cast; a null value makes
        // each case skip its work.
        Integer pData = (Integer) msg.obj;
        switch (msg.what) {
            case 0: //这里hint and  warnning
                if (pData != null)
                    parseHintMsg(pData);
                break;
            case 1: //要检查的动作
                if (pData != null) {
                    parseTargetOperationAction(pData);
                    // A positive action code restarts the five second countdown, so the same
                    // action is sent again if it is not done in time; code 0 schedules no re-send.
                    if (pData > 0) {
                        endCountDown();
                        startCountDown(pData);
                    }
                }
                break;
            case 3:  //完成了动作检查
                if (pData != null) {
                    // Only completion codes 0 and 1 end the countdown; other codes leave it
                    // running.
                    if (pData == 0 || pData == 1) {
                        endCountDown();
                    }
                }
                break;
            case 5:
                if (pData != null) {
                    parseTotalCount(pData);
                }
                break;
            case 6:
                // For 6 and 7 a non-null value breaks at once and a null one falls through to case
                // 8, whose null check skips too, so neither code changes the screen.
                if (pData != null) break;
            case 7:
                if (pData != null) break;
            case 8: //动作检查的进度
                if (pData != null) {
                    psrRangeTxt(pData);
                    Log.i("动作程度============" + pData);
                }
                break;
            case 9:
                if (pData != null) {
                    parseFinishBodyCheck(pData);
                    endCountDown();//取消倒计时
                }
                break;
        }
    }

    /**
     * 解析提示消息
     *
     * @param pData
     */
    private boolean parseHintMsg(int pData) {
        if (pData < 0) return false;
        if (mTxthintMsg == null) return false;

        // Hint text is always red; values above 1 also hide the action animation, and 2, 5, 6 and
        // 7 cancel the re-issue countdown.
        mTxthintMsg.setTextColor(ContextCompat.getColor(this, R.color.desc_erro));  //默认是红色
        if (pData > 1)
            mActionTip.setVisibility(View.INVISIBLE); //隐藏掉
        if (pData == 2 || pData == 5 || pData == 6 || pData == 7)
            endCountDown();//取消倒计时


        // Only 4, 6 and 7 show a hint and clear the action text; any other value clears the hint.
        // Code 6 fades the text from alpha 1 to 0 over 400 ms, which is why 4 and 7 set alpha back
        // to 1 before writing.
        if (pData == 6 || pData == 4 || pData == 7) {
            mTxtOpAction.setText("");
            //靠近摄像头
            if (pData == 4) {
                mTxthintMsg.setAlpha(1);
                mTxthintMsg.setText(R.string.hint_msg_close_camera);
                BodyCheckFlowInstance.getInstance().PlaySoundChanged(3, 0);
            }
            //无人
            if (pData == 6) {
                mTxthintMsg.setText(R.string.hint_msg_nobody);
                ObjectAnimator animator = ObjectAnimator.ofFloat(mTxthintMsg, "alpha", 1f, 0f);//透明度 1：0
                animator.setDuration(400);
                animator.start();
            }
            //超时
            if (pData == 7) {
                mTxthintMsg.setAlpha(1);
                mTxthintMsg.setText(R.string.hint_msg_timeout);
            }
        } else {   //其他提示语
            mTxthintMsg.setText("");
        }

        // Codes 2 and 3 each also request a sound through the check flow.
        if (pData == 2) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(1, 0);
        }

        if (pData == 3) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(4, 0);
        }
        return true;
    }

    /**
     * 设置当前动作指令
     */

    private boolean parseTargetOperationAction(int pData) {
        if (pData < 0) return false;
        if (mTxtOpAction == null) return false;

        // Action prompts use the desc_right colour; codes 3, 5 and 6 also show the looping tip
        // animation with runFrame index 1, 0 and 2, and codes above 7 leave the text as it was.
        mTxtOpAction.setTextColor(ContextCompat.getColor(this, R.color.desc_right));

        switch (pData) {
            case 0:
                mTxtOpAction.setText("");
                break;
            case 1:
                mTxtOpAction.setText(R.string.operation_action_lefthead);
                break;
            case 2:
                mTxtOpAction.setText(R.string.operation_action_righthead);
                break;
            case 3:
                BodyCheckFlowInstance.getInstance().PlaySoundChanged(7, 0);//上
                mTxtOpAction.setText(R.string.operation_action_uphead);
                mActionTip.setVisibility(View.VISIBLE);
                runFrame(mActionTip, 1);
                break;
            case 4:
                mTxtOpAction.setText(R.string.operation_action_downhead);
                break;
            case 5:
                BodyCheckFlowInstance.getInstance().PlaySoundChanged(5, 0);//张嘴
                mTxtOpAction.setText(R.string.operation_action_openmouth);

                mActionTip.setVisibility(View.VISIBLE);
                runFrame(mActionTip, 0);
                break;
            case 6:   //闭眼
                BodyCheckFlowInstance.getInstance().PlaySoundChanged(6, 0);//闭眼
                mTxtOpAction.setText(R.string.operation_action_closeeye);
                mActionTip.setVisibility(View.VISIBLE);
                runFrame(mActionTip, 2);
                break;
            case 7:
                BodyCheckFlowInstance.getInstance().PlaySoundChanged(8, 0);//摇头
                mTxtOpAction.setText(R.string.operation_action_shakehead);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 设置动作程度
     *
     * @param integer
     */
    private void psrRangeTxt(Integer integer) {

        // Maps a level onto the gauge: 150 or more fills the full bar height, lower values scale
        // linearly. Example with mProHeight 600: level 75 slides to -75 * (600 / 150) = -300, half
        // the bar; level 200 slides to -600 and is stored as 150.
        if (isFrist) {
            isFrist = false;
            if (integer > 150) {
                slide(mProgress, 0, -mProHeight, integer);
            } else {
                slide(mProgress, 0, -integer * (mProHeight / 150), integer);
            }
            if (integer > 150) mCurindexT = 150;
            else mCurindexT = integer;
        } else {
            // A repeated level skips the animation; since mCurindexT is clamped, a level above 150
            // never equals it and always slides, here from -mProHeight to -mProHeight.
            if (integer == mCurindexT) return;
            if (integer > 150) {
                slide(mProgress, -mCurindexT * (mProHeight / 150), -mProHeight, integer);
            } else {
                slide(mProgress, -mCurindexT * (mProHeight / 150), -integer * (mProHeight / 150), integer);
            }
            if (integer > 150) mCurindexT = 150;
            else mCurindexT = integer;
        }
    }


    /**
     * Animates translationY over 200 ms and on each frame turns the offset back into a level for
     * the label: with mProHeight 600, an offset of -420 gives 420 / 600 * 150 = 105, drawn in
     * range_up_100 because it is 100 or more. As the offset stops at the bar height the label tops
     * out at 150, so onAnimationEnd writes the real value when oText exceeds 150.
     */
    private void slide(View v, float oldY, float newY, int oText) {
        Log.i("oText===" + oText);
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", oldY, newY);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int cText = -(int) (((float) animation.getAnimatedValue()) / mProHeight * 150);
                if (cText >= 100) mProgress.setTextColor(ContextCompat.getColor(AuthActivity.this, R.color.range_up_100));
                else mProgress.setTextColor(ContextCompat.getColor(AuthActivity.this, R.color.range_down_100));
                mProgress.setText("" + cText);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (oText > 150) {
                    mProgress.setTextColor(ContextCompat.getColor(AuthActivity.this, R.color.range_up_100));
                    mProgress.setText("" + oText);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 解析
     *
     * @param pData
     */
    private boolean parseTotalCount(int pData) {
        // Only total code 3 shows the timeout text, in the error colour, on the action line.
        if (pData < 0) return false;
        if (pData == 3) {
            mTxtOpAction.setTextColor(ContextCompat.getColor(this, R.color.desc_erro));
            mTxtOpAction.setText(R.string.hint_msg_timeout);
        }
        return true;
    }

    /**
     * @param result 行为检测已经结束
     */
    private boolean parseFinishBodyCheck(int result) {
        // Result 0 marks the body check successful in CollectInfoInstance and any other
        // non-negative value marks it failed; the flow is released before ResultActivity starts
        // and this screen finishes.
        if (result < 0) return false;
        //一次行为检测完成
        if (BodyCheckFlowInstance.getInstance() != null) {
            BodyCheckFlowInstance.getInstance().Release();
        }
        mTipAnim = null;

        //跳转到结果界面
        Intent intent = new Intent();
        CollectInfoInstance cInfoInstance = CollectInfoInstance.getInstance();
        if (cInfoInstance != null) {
            if (result == 0)
                cInfoInstance.setBodySuccess(true);
            else
                cInfoInstance.setBodySuccess(false);
        }

        intent.setClass(this, ResultActivity.class);
        intent.putExtra("video_check",mVideo_check);
        this.startActivity(intent);
        this.finish();
        return true;
    }

    /**
     * mImgIds holds pairs, so idx picks frames idx*2 and idx*2+1: 0 alternates the two mouth
     * icons, 1 mouth normal and head up, 2 mouth normal and eyes closed, each shown 300 ms in an
     * endless loop set as the view background.
     */
    private void runFrame(View imageView, int idx) {
        mTipAnim = new AnimationDrawable();
        mTipAnim.addFrame(getResources().getDrawable(mImgIds[idx * 2]), 300);
        mTipAnim.addFrame(getResources().getDrawable(mImgIds[idx * 2 + 1]), 300);
        mTipAnim.setOneShot(false);
        imageView.setBackgroundDrawable(mTipAnim);
        mTipAnim.start();
    }

    // 5秒后重新下发当前动作
    private void startCountDown(int pData) {
        // Posts the action code back to mHandler as what 1 after 5000 ms; OnMsg then re-parses it
        // and schedules the next one, repeating until endCountDown runs.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = pData;
        mHandler.sendMessageDelayed(msg, 5000);
    }

    private void endCountDown() {
        // Removes every pending what-1 message in the queue, whichever sender posted it.
        mHandler.removeMessages(1);
    }
}
