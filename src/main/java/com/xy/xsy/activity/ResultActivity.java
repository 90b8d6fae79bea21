/*
 * After a liveness check, runs an upload thread, then gathers the ID card photo, the face photo
 * and the last liveness frame as Base64 and posts them with the merchant number, showing the
 * server's verdict. onCreate starts UploadPhotoThread only when the shared CollectInfoInstance
 * reports body success. mHandler, handed to that thread, stops it, builds the images and calls
 * requestData, whose reply sets the result text and the stored videoCheck flag. A saved compare
 * result found on recreation is written back to CollectInfoInstance, and no new upload is started.
 */
package com.xy.xsy.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabetec.activity.BaseActivity;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.UploadPhotoThread;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.NV21PhotoBufParam;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.Log;
import com.drabetec.view.WaitingBar;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xy.xsy.BaseApplication;
import com.xy.xsy.Bean.BaseRequestBean;
import com.xy.xsy.Bean.MercVedioRequestDTO;
import com.xy.xsy.R;
import com.xy.xsy.utils.StringTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends BaseActivity {
    private CollectInfoInstance mInfoInstance;
    private UploadPhotoThread mUploadThread;
    private TextView mShowResult;
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    public static final String KEY_INFO = "strInfo";
    public static final String KEY_RETURN = "iReturn";
    public String TAG = getClass().getSimpleName();

    /**
     * True only while an upload thread has been started and its message not yet handled.
     */
    private boolean mCanCheckBlackout;
    private boolean mVideo_check;

    private boolean mIsShowResult;
    private ByteArrayOutputStream mOutStream;
    /**
     * Reused across calls to the frame getPhoto, so mBMPTemp keeps the last decoded frame.
     */
    private YuvImage mYuvImg = null;
    private Bitmap mBMPTemp = null;
    private Button mBtnReac, mBtnCheckR;
    private LinearLayout mLinShowResult;
    private WaitingBar mWaitingBar;
    private Dialog dialog;

    private Bitmap idCardBitmap, renlianBitmap, huotiBitmap;
    private String idCardImage, renlianImage, huotiImage;
    ImageView btn_back;
    /**
     * Set only when the handler's message has what == 1. Otherwise it stays null and is sent as
     * bat_base anyway.
     */
    private String strData;//活体协议参数
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
        setContentView(R.layout.activity_result);
        // Runs before the early returns, so the views exist even on the restore path.
        initView();
        mIsShowResult = true;

        mInfoInstance = CollectInfoInstance.getInstance();
        if (null == mInfoInstance) {
            return;
        }

        if (savedInstanceState != null) {
            // -123 marks a missing key, so a bundle without a saved result falls through to a
            // fresh run.
            int iReturnResult = savedInstanceState.getInt(KEY_RETURN, -123);
            Log.i("==savedInstanceState:" + iReturnResult + ":"
                    + savedInstanceState.getString(KEY_INFO));
            if (iReturnResult != -123) {
                // restore the saved comparison result
                mInfoInstance.setiCompareSucess(iReturnResult);
                mInfoInstance.setStrCompareResult(savedInstanceState
                        .getString(KEY_INFO));
                mCanCheckBlackout = false;
                // Returning here skips clearResult and startThread, so a recreated screen does not
                // upload again.
                return;
            }
        }

        mInfoInstance.clearResult();
        /*进入比对页面后启动活体检测比对时*/
        if (mInfoInstance.isBodySuccess()) {
            mShowResult.setTextColor(ContextCompat.getColor(this,R.color.desc_right));
            mWaitingBar.setVisibility(View.VISIBLE);
            startThread();
            mCanCheckBlackout = true;
        } else {
            // On failed liveness, -4 is stored as the compare code, no thread starts, and the
            // waiting bar stays hidden.
            mInfoInstance.setiCompareSucess(-4);
            mCanCheckBlackout = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mInfoInstance) {
            outState.putInt(KEY_RETURN, mInfoInstance.getiCompareSucess());
            outState.putString(KEY_INFO, mInfoInstance.getStrCompareResult());
        }
    }

    private void initView() {
        mVideo_check = getIntent().getBooleanExtra("video_check", false);
        mWaitingBar = (WaitingBar) findViewById(R.id.waitingBars);
        mWaitingBar.setVisibility(View.GONE);
        // This id comes from the liveness library's R class, not from the app's own.
        mShowResult = (TextView) findViewById(com.drabetec.R.id.result);
        mBtnReac = (Button) findViewById(R.id.re_action);
        mBtnCheckR = (Button) findViewById(R.id.check_result);
        mLinShowResult = (LinearLayout) findViewById(R.id.lin_show_result);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        bt_back = (Button) findViewById(com.drabetec.R.id.bt_back);
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Not cancelable, so the user cannot dismiss it mid-upload. Both request callbacks dismiss
        // it.
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍等...").create();
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);

    }

    Button bt_back;

    /**
     * Resource 0 reads the front ID bytes and 1 reads the selected buffer. Any other value, or a
     * missing instance, leaves the bytes null and falls back to the warn drawable. The result is
     * scaled with BmpUtil to 640.
     */
    private Bitmap getPhoto(int resource) {
        byte[] byteData = null;
        Bitmap huotiBitMap = null;
        if (CollectInfoInstance.getInstance() != null) {
            if (resource == 0) {
                byteData = CollectInfoInstance.getInstance().getFrontId();
            } else if (resource == 1) {
                byteData = CollectInfoInstance.getInstance().getSelBuffer();
            }
        }
        if (byteData != null) {
            huotiBitMap = BitmapFactory.decodeByteArray(byteData, 0, byteData.length);
        } else {
            huotiBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.warn);
        }
        return BmpUtil.getScaleBitmap(huotiBitMap, 640, false);
    }


    NV21PhotoBufParam outImgParam = null;
    private int iTotalCount = 0;

    /**
     * Has the native library fill param for one frame, compresses the NV21 data to a JPEG at
     * quality 100 and decodes it. It then rotates by -90 and scales so the pre-rotation height is
     * at most 240: a 640x480 frame gets rate 0.5 and ends up 240x320. When FeatureBuf is null, the
     * previous frame is returned.
     */
    private Bitmap getPhoto(NV21PhotoBufParam param, int position) {
        if (InvokeSoLib.getInstance() != null) {
            InvokeSoLib.getInstance().getPhotoNV21Buffer(position, param);
        }

        if (param.FeatureBuf != null) {
            mOutStream = new ByteArrayOutputStream();
            mYuvImg = new YuvImage(param.FeatureBuf,
                    ImageFormat.NV21, param.iWidth, param.iHeight, null);
            mOutStream.reset();
            mYuvImg.compressToJpeg(
                    new Rect(0, 0, param.iWidth, param.iHeight), 100,
                    mOutStream);
            mBMPTemp = BitmapFactory.decodeByteArray(mOutStream.toByteArray(),
                    0, mOutStream.size());

            Matrix matrix = new Matrix();
            matrix.postRotate(-90);
            if (mBMPTemp.getHeight() > 240) {
                float fRate = 240.f / mBMPTemp.getHeight();
                matrix.postScale(fRate, fRate);
            }
            mBMPTemp = Bitmap.createBitmap(mBMPTemp, 0, 0,
                    mBMPTemp.getWidth(), mBMPTemp.getHeight(), matrix, true);


        }

        return mBMPTemp;
    }

    /**
     * Created on the UI thread with the default constructor, so it runs there. It is passed to
     * UploadPhotoThread in startThread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips all work once the screen is closing.
            if (isFinishing()) {
                return;
            }
            if (msg.what == 1) {
                ResultActivity.this.strData = (String) msg.obj;
            }
            mWaitingBar.setVisibility(View.GONE);
            // The upload and helper threads are stopped before the photo buffers are read.
            ExitThread();

            CollectInfoInstance.getInstance().endHelperThread();

            mCanCheckBlackout = false;
            idCardBitmap = ResultActivity.this.getPhoto(0);
            idCardImage = StringTools.bitmapToBase64(idCardBitmap);
            renlianBitmap = ResultActivity.this.getPhoto(1);
            renlianImage = StringTools.bitmapToBase64(renlianBitmap);
            outImgParam = new NV21PhotoBufParam();
            if (InvokeSoLib.getInstance() != null) {
                iTotalCount = InvokeSoLib.getInstance().getOFPhotoNum();
            }

            // Each pass overwrites huotiBitmap, so only the last frame is sent. With 3 frames,
            // positions 0, 1 and 2 are decoded and frame 2 is kept.
            for (int i = 0; i < iTotalCount; i++) {
                outImgParam = new NV21PhotoBufParam();
                ResultActivity.this.huotiBitmap = ResultActivity.this
                        .getPhoto(outImgParam, i);
            }
            huotiImage = StringTools.bitmapToBase64(huotiBitmap);

            try {
                requestData(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sends the three Base64 images, strData and the stored business_number (default "") as a
     * multipart post.
     */
    public void requestData(int flag, String... param) throws IOException {
        tipDialog.show();
        MercVedioRequestDTO orderRequestDTO = new MercVedioRequestDTO();
        orderRequestDTO.setMercNum(BaseApplication.getInstance().get("business_number", ""));
        orderRequestDTO.setFrsfz_base(idCardImage);
        orderRequestDTO.setFace_base(renlianImage);
        orderRequestDTO.setShot_base(huotiImage);
        orderRequestDTO.setBat_base(strData);
        BaseRequestBean baseRequestBean = new BaseRequestBean<>(orderRequestDTO);
        String json = new Gson().toJson(baseRequestBean);
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", json);
        OkGo.<String>post("https://api.service.example/pmsmerchantinfo/vedioUpdate.action")
                .params("requestData", json)
                .params("telephone", "android")
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        tipDialog.dismiss();
                        System.out.println(s);
                        // The back button is shown only once a reply or error has arrived.
                        bt_back.setVisibility(View.VISIBLE);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String flag = jsonObject.getString("msg");
                            // Code "A0000" counts as success and stores videoCheck "1". Any other
                            // code shows the server's msg and leaves videoCheck unchanged.
                            if (jsonObject.get("code").equals("A0000")) {
                                mShowResult.setText("认证成功");
                                BaseApplication.getInstance().set("videoCheck", "1");
                            } else {
                                mShowResult.setText(jsonObject.getString("msg"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tipDialog.dismiss();
                            // A reply that fails to parse as JSON stores videoCheck "0". A network
                            // error in onError leaves it unchanged.
                            BaseApplication.getInstance().set("videoCheck", "0");
                            mShowResult.setText("系统异常");
                            bt_back.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mShowResult.setText("系统异常");
                        tipDialog.dismiss();
                        bt_back.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void startThread() {
        // The null check keeps a single upload thread alive at a time.
        if (null == mUploadThread) {
            mUploadThread = new UploadPhotoThread(mInfoInstance, mHandler);
            mUploadThread.ThreadBegin();
        }
    }

    private void ExitThread() {
        if (null != mUploadThread) {
            mUploadThread.ThreadEnd();
            // Clearing the field lets a later startThread create a new thread and makes a repeat
            // ExitThread call do nothing.
            mUploadThread = null;
        }
    }

    @Override
    protected void onDestroy() {
        ExitThread();
        // Drops pending messages so the handler cannot run its upload after the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
