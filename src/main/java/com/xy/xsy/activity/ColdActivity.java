/*
 * Shows whether the merchant's intelligent-match switch is on, and lets the user flip it with one
 * button. init binds the views, sets the header texts, then calls initData. initData posts the
 * stored business number, as Gson JSON encoded by Des3Util, to the status endpoint, and writes the
 * decoded reply into the status field and the button label. A click on btAuditing reads status,
 * asks the toggle endpoint for the opposite value, and on code "0000" calls initData(false) to
 * refresh. Both requests share status, so a click before the first reply has been parsed finds it
 * null and stops.
 */
package com.xy.xsy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.xy.xsy.BaseApplication;
import com.xy.xsy.R;
import com.xy.xsy.base.BaseActivity;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ColdActivity extends BaseActivity {

    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.btAuditing)
    Button mBtCheck;

    /**
     * Last switch value: "on" or whatever the status endpoint returned on success, "off" when it
     * returned a failure code, and null until a reply has been parsed. onViewClicked reads it to
     * choose the value it requests.
     */
    private String status;


    @Override
    public int initLayout() {
        return R.layout.activity_cold;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        initView();
        try {
            initData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        mTopRightBtn.setVisibility(View.INVISIBLE);
        top_left.setText(resource.getString(R.string.main));
        mTopTitle.setText(resource.getString(R.string.cold));
    }

    /**
     * show is true for the first load, so the dialog covers it. It is false for the refresh after
     * a toggle, whose callback has already dismissed its own dialog.
     */
    private void initData(boolean show) {
        if (show)
            mTipDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // Business number kept by BaseApplication under "business_number", with an empty string as
        // the fallback when none is stored.
        map.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
        String json = new Gson().toJson(map);
        LogUtils.d(json);
        try {
            // The whole JSON is Des3-encoded and sent as the single multipart field requestData.
            OkGo.<String>post("http://merchant-api.example/pmsmerchantinfosub/selintelligentMatchStatus.action")
                    .params("requestData", Des3Util.encode(json))
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mTipDialog.dismiss();
                            try {
                                // The outer JSON wraps the payload: its responseData is
                                // Des3-decoded into a second JSON holding code, msg and response.
                                // A missing key or a failed decode lands in the catch below, which
                                // only prints it and leaves status and the label unchanged.
                                JSONObject jsonObject = new JSONObject(s);
                                String data = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(data);
                                LogUtils.d(decode);
                                JSONObject object = new JSONObject(decode);
                                // "0000" marks success. A response of "on" labels the button 关闭
                                // (close); any other value labels it 一键开启 (one-tap enable).
                                if (object.getString("code").equals("0000")) {
                                    status = object.getString("response");
                                    if (status.equals("on")) {
                                        mBtCheck.setText("关闭");
                                    } else {
                                        mBtCheck.setText("一键开启");
                                    }
                                } else {
                                    // On a failure code, status is forced to "off", so a later
                                    // click still has a value and asks to turn the switch on.
                                    status = "off";
                                    mBtCheck.setText("一键开启");
                                    ToastUtil.ToastCenter(context, object.getString("msg"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A network or HTTP failure leaves status as it was, so after a failed
                            // first load it stays null.
                            super.onError(call, response, e);
                            mTipDialog.dismiss();
                            ToastUtil.ToastShort(context, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.top_back_tv, R.id.top_right_btn, R.id.btAuditing})
    public void onViewClicked(View view) {
        // top_right_btn is bound here but has no branch, so its clicks fall through both tests.
        if (view.getId() == R.id.top_back_tv) {
            finish();
        } else if (view.getId() == R.id.btAuditing) {
            mTipDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
            // The dialog was shown before this check, so it must be dismissed before returning
            // when no status has been loaded.
            if (TextUtils.isEmpty(status)) {
                mTipDialog.dismiss();
                ToastUtil.ToastShort(context, "获取状态失败");
                return;
            }
            // witStatus requested is the opposite of the current value. For example, status "on"
            // sends {"mercNum":…,"witStatus":"off"}, and any other non-empty value sends "on".
            if (status.equals("on")) {
                map.put("witStatus", "off");
            } else {
                map.put("witStatus", "on");
            }
            String json = new Gson().toJson(map);
            LogUtils.d(json);
            try {
                // Same requestData encoding as the status call, but not marked multipart.
                OkGo.<String>post("http://merchant-api.example/pmsmerchantinfosub/intelligentMatch.action")
                        .params("requestData", Des3Util.encode(json))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                mTipDialog.dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String data = jsonObject.getString("responseData");
                                    String decode = Des3Util.decode(data);
                                    LogUtils.d(decode);
                                    JSONObject object = new JSONObject(decode);
                                    // The server's msg is shown whether or not the toggle worked.
                                    // The state is re-read only on "0000", because the label
                                    // follows the server's value, not the requested one.
                                    ToastUtil.ToastCenter(context, object.getString("msg"));
                                    if (object.getString("code").equals("0000")) {
                                        initData(false);
                                    }
                                } catch (Exception e) {
                                    // A parse or decode failure shows 数据异常 (data error) and leaves
                                    // status unchanged.
                                    e.printStackTrace();
                                    ToastUtil.ToastShort(context, "数据异常");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                try {
                                    mTipDialog.dismiss();
                                    ToastUtil.ToastShort(context, "服务器异常");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
