/*
 * Resets the merchant's login password using an SMS captcha. init looks up the views, fills the
 * merchant name and phone from the Intent extras "buniss_name" and "phone", keeps "buniss_num",
 * and wires two buttons. The captcha button posts the displayed phone to the SMS endpoint and
 * starts a 60-second TimeCount that locks the button. The submit button runs filter, then posts
 * mobile, captcha, mercNum and the Des3-encoded new password to the reset endpoint, and finishes
 * the activity on code "0000". url is a shared field that each button overwrites before its own
 * request.
 */
package com.xy.xsy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.xy.xsy.Bean.ForgetPwdDTO;
import com.xy.xsy.R;
import com.xy.xsy.base.BaseActivity;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity {
    private TextView topTitle;
    private int GET_VER_CODE = 0;
    private int SUBMIT_REGISTER = 1;
    EditText captcha;
    TextView tv_buniss_name;
    TextView phone_text;
    TextView yanzhengma;
    EditText et_new_pass;
    EditText et_new_pass_confirm;
    /**
     * Created on the first captcha click and reused afterwards, so each later request restarts the
     * same countdown.
     */
    private TimeCount timer;
    private String paramsData;
    private String jsondata;
    private String url;
    private String mBuniss_name;
    private int mType;
    private String mBuniss_num;
    private Dialog dialog;
    private String mPhone;

    @Override
    public void init() {
        // Views here are looked up one by one with findViewById rather than bound by annotation.
        topTitle = findViewById(R.id.top_title);
        et_new_pass = findViewById(R.id.et_new_pass);
        captcha = findViewById(R.id.et_code);
        et_new_pass_confirm = findViewById(R.id.et_new_pass_confirm);
        topTitle.setText("忘记密码");
        findViewById(R.id.top_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_buniss_name=findViewById(R.id.tv_buniss_name);
        phone_text = findViewById(R.id.phone_text);
        yanzhengma = findViewById(R.id.yanzhengma);
        // These extras are the only source of the merchant number, name and phone; nothing on this
        // screen lets the user edit them.
        Intent intent=getIntent();
        mBuniss_num=intent.getStringExtra("buniss_num");
        mBuniss_name=intent.getStringExtra("buniss_name");
        mPhone = intent.getStringExtra("phone");
        phone_text.setText(mPhone);
        tv_buniss_name.setText(mBuniss_name);
        findViewById(R.id.yanzhengma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the phone shown on screen, which comes only from the "phone"
                // extra, so a missing extra leaves it empty and blocks the request.
                if (TextUtils.isEmpty(phone_text.getText().toString().trim())){
                    ToastUtil.ToastCenter(ForgetPwdActivity.this,"手机号为空");
                    return;
                }
                // 60000 ms in total with 1000 ms ticks gives the 60-second lock that onTick
                // displays.
                if (timer == null) {
                    timer = new TimeCount(60000, 1000);
                }
                mTipDialog.show();
                url = "http://merchant-api.example/commsmscaptcha/sms/send.action";

                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", phone_text.getText().toString());
                // The phone is sent as a plain form field, without the Des3 wrapping used for the
                // new password.
                OkGo.<String>post(url)
                        .params(params).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mTipDialog.dismiss();
                        LogUtils.d(s);
                        try {
                            // For any reply that parses with string code and msg, the msg is shown
                            // and the countdown starts whatever code holds. A JSONException skips
                            // both, so the button stays clickable.
                            String code = (String) (new JSONObject(s).get("code"));
                            String msg = (String) (new JSONObject(s).get("msg"));
                            ToastUtil.ToastCenter(ForgetPwdActivity.this,msg);
                            timer.start();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mTipDialog.dismiss();
                        ToastUtil.ToastCenter(ForgetPwdActivity.this,"服务器异常");
                    }
                });
            }
        });
        findViewById(R.id.input_information_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // filter shows its own toast for the first rule that fails, and then nothing is
                // sent.
                if (filter()) {
                    mTipDialog.show();
                    url = "https://merchant-api.example/merController/forgetPassword.action";
                    ForgetPwdDTO forgetPwdDTO = new ForgetPwdDTO();
                    forgetPwdDTO.setMercNum(mBuniss_num);
                    forgetPwdDTO.setCaptcha(captcha.getText().toString().trim());
                    forgetPwdDTO.setNewPassWord(et_new_pass.getText().toString().trim());
                    forgetPwdDTO.setMobile(mPhone);
                    // Four form fields are sent; only newPassWord is Des3-encoded, while mobile
                    // and captcha go as plain text.
                    Map<String,String> map=new HashMap<>();
                    map.put("mobile",mPhone);
                    map.put("captcha",captcha.getText().toString().trim());
                    map.put("mercNum",mBuniss_num);
                    try {
                        // If encoding throws, the exception is printed, newPassWord stays out of
                        // the map, and the request is still sent.
                        map.put("newPassWord",Des3Util.encode(et_new_pass.getText().toString().trim()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    OkGo.<String>post(url)
                            .params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mTipDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String code = (String) jsonObject.get("code");
                                // Only "0000" counts as success and closes the screen. Any other
                                // code shows the server's msg and keeps the typed values for
                                // another try.
                                if (code.equals("0000")) {
                                     ToastUtil.ToastCenter(ForgetPwdActivity.this,"密码修改成功");
                                     finish();
                                } else {
                                    ToastUtil.ToastCenter(ForgetPwdActivity.this,jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A reply that isn't JSON, or that lacks code or msg, shows the
                                // generic 服务器异常 (server error) toast.
                                e.printStackTrace();
                                ToastUtil.ToastCenter(ForgetPwdActivity.this,"服务器异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mTipDialog.dismiss();
                            ToastUtil.ToastCenter(ForgetPwdActivity.this,"服务器异常");
                        }
                    });
                }
            }
        });
    }



    @OnClick(2131297315)
    public void onclick(View v){
        finish();
    }
    /**
     * Rules run in order and stop at the first failure: captcha not empty (checked untrimmed), new
     * password and confirmation not empty after trimming, both equal after trimming, and the
     * untrimmed confirmation not exactly "123456". For example, "abc1" and "abc1 " pass, since
     * both trim to "abc1".
     */
    private boolean filter() {
        if (captcha.getText().toString().equals("")) {
            ToastUtil.ToastCenter(this, "请输入验证码");
            return false;
        }
        if (et_new_pass.getText().toString().trim().equals("")) {
            ToastUtil.ToastCenter(this, "请输入新密码");
            return false;
        }
        if (et_new_pass_confirm.getText().toString().trim().equals("")) {
            ToastUtil.ToastCenter(this, "请确认");
            return false;
        }
        if (!et_new_pass.getText().toString().trim().equals(et_new_pass_confirm.getText().toString().trim())){
            ToastUtil.ToastCenter(this, "两次输入密码不一致");
            return false;
        }
        if (et_new_pass_confirm.getText().toString().equals("123456")) {
            ToastUtil.ToastShort(this, "密码不能为123456");
            return false;
        }
        return true;
    }

    /**
     * Countdown that drives the captcha button. Each tick shows the seconds left and makes the
     * button unclickable; finishing restores the text, clickability and gold background.
     */
    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // 重新获取 reads "get again" and invites a new request once the lock ends.
            yanzhengma.setText("重新获取");
            yanzhengma.setClickable(true);
            yanzhengma.setBackgroundResource(R.drawable.round_gold_bg);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division floors the seconds; for example, 59500 ms left shows 59秒.
            yanzhengma.setText(millisUntilFinished / 1000 + "秒");
            yanzhengma.setClickable(false);
            yanzhengma.setBackgroundResource(R.drawable.register_get_ver_code_bg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_forget;
    }
}
