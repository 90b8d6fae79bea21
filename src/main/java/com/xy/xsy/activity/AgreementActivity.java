/*
 * Shows the service agreement with a signature pad and keeps the submit button locked behind a
 * short reading countdown. init binds the views, sets the title and stroke widths, and starts a
 * Handler runnable that ticks once a second and relabels the button. Only once the label reads
 * "提交" does a click, with a non-empty signature, encode the signature bitmap to Base64 into the
 * static field and close the screen.
 */
package com.xy.xsy.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.xsy.R;
import com.xy.xsy.base.BaseActivity;
import com.xy.xsy.utils.BitmapUtils;
import com.xy.xsy.utils.SignatureView;
import com.xy.xsy.utils.ToastUtil;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.sc_view)
    ScrollView sc_view;
    @BindView(R.id.sign_view)
    SignatureView sign_view;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Stays empty until a submit succeeds; being static, the encoded signature outlives this
     * activity instance and is overwritten by the next submit.
     */
    public static String base64="";
    @OnClick({R.id.top_back_btn, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:
                // The label is the gate: it equals "提交" only after the countdown runnable
                // finishes, so clicks during the countdown do nothing.
                if(!bt_submit.getText().toString().equals("提交")){
                    return;
                }
                if(sign_view.isEmpty()){
                    ToastUtil.ToastShort(context,"请先签名");
                    return;
                }
                base64 = BitmapUtils.bitmapToBase64(sign_view.getSignatureBitmap());
                finish();
                break;
        }
    }

    /**
     * Sums the heights of all direct children to get the full scrolled content height, paints each
     * child white as a side effect, and draws the whole view into an RGB_565 bitmap of that size;
     * Bitmap.createBitmap throws if the width or summed height is zero.
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i)
                    .setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
    /**
     * Seconds left on the countdown. Traced from 5: the first tick after one second shows 4s,
     * later ticks show 3s down to 0s, and the tick after that, about six seconds after init, sets
     * the button to "提交".
     */
    int count = 5;
    @Override
    public void init() {
        ButterKnife.bind(this);
        mTopTitle.setText("用户入驻服务协议告知函");
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        sign_view.setMinWidth(2f);
        sign_view.setMaxWidth(5f);
        handler.postDelayed(runnable, 1000);
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (count <= 0) {
                bt_submit.setText("提交");
                handler.removeCallbacks(runnable);
            } else {
                count--;
                bt_submit.setText("剩余阅读时间" + count + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending tick so the runnable cannot touch the button after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_agreement;
    }
}
