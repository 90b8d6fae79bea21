/*
 * Merchant-join form on top of BaseJoinActivity: clicks open the region picker and the agreement
 * screen, and submit runs filter before requestData. The region comes back through
 * onActivityResult as names for display and codes for the request; the signature is read from
 * AgreementActivity's static base64, which initView clears and onResume checks. requestData builds
 * one BankSubmitRequestDTO, encodes it with Des3Util and posts it; a good reply shows the server's
 * message and closes the screen.
 */
package com.xy.xsy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.xy.xsy.Bean.BankSubmitRequestDTO;
import com.xy.xsy.Bean.BaseRequestBean;
import com.xy.xsy.R;
import com.xy.xsy.URLManager;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.ToastUtil;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "商户入网": the merchant's short name, the legal person's name, ID number and phone, the region
 * (ProvinceListActivity) and the signed join agreement (AgreementActivity) go to the server as a
 * BankSubmitRequestDTO; the server opens the merchant, whose phone then finds it at login.
 */
public class MerchantsJoinActivity extends BaseJoinActivity {

    @ViewInject(R.id.top_title)
    TextView top_title;

    @ViewInject(R.id.et_short_name)
    EditText et_short_name;

    @ViewInject(R.id.et_corporation_name)
    EditText et_corporation_name;

    @ViewInject(R.id.et_crp_id_no)
    EditText et_crp_id_no;

    @ViewInject(R.id.et_corporation_phone)
    EditText et_corporation_phone;

    @ViewInject(R.id.tv_province_city)
    TextView tv_province_city;

    @ViewInject(R.id.tv_agreement)
    TextView tv_agreement;

    /** Province, city and county codes joined by "-". */
    private String provinceCity = "";

    @OnClick(R.id.back)
    private void toBack(View view) {
        finish();
    }

    @OnClick(R.id.tv_province_city)
    private void toProvince(View view) {
        // The picker's reply arrives in onActivityResult under REQUEST_FROM_PROVINCE.
        startActivityForResult(new Intent(this, ProvinceListActivity.class), URLManager.REQUEST_FROM_PROVINCE);
    }

    @OnClick(R.id.tv_agreement)
    private void toAgreement(View view) {
        // Started without a result; the signature comes back through AgreementActivity.base64,
        // read in onResume.
        startActivity(new Intent(this, AgreementActivity.class));
    }

    @OnClick(R.id.bt_submit)
    private void toSubmit(View view) {
        // filter shows its own toast, so a failed check just stops here.
        if (!filter()) {
            return;
        }
        try {
            requestData(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_join);
        ViewUtils.inject(this);
        initView();
    }

    @Override
    public void initView() {
        top_title.setText("商户入网");
        // Each join is signed anew; the agreement screen keeps its last signature otherwise.
        AgreementActivity.base64 = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, so returning from the agreement screen with a
        // signature updates the label.
        if (!AgreementActivity.base64.isEmpty()) {
            tv_agreement.setText("已签署《用户入驻服务协议告知函》");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier region in place; data is read only when the result
        // is OK.
        if (requestCode == URLManager.REQUEST_FROM_PROVINCE && resultCode == RESULT_OK) {
            tv_province_city.setText(data.getStringExtra("province") + " " + data.getStringExtra("city")
                    + " " + data.getStringExtra("county"));
            // Example: provinceId P, cityID C and countyId X give "P-C-X", while the label shows
            // the names instead.
            provinceCity = data.getStringExtra("provinceId") + "-" + data.getStringExtra("cityID")
                    + "-" + data.getStringExtra("countyId");
        }
    }

    private static String text(TextView view) {
        // Trimmed, so input of only spaces counts as empty in filter and is sent without its outer
        // spaces.
        return view.getText().toString().trim();
    }

    @Override
    public boolean filter() {
        String message = null;
        // Checks run in form order and stop at the first gap, so one message shows, for the first
        // missing item.
        if (text(et_short_name).isEmpty()) {
            message = "请输入商户简称";
        } else if (text(et_corporation_name).isEmpty()) {
            message = "请输入姓名";
        } else if (text(et_crp_id_no).isEmpty()) {
            message = "请输入身份证号";
        } else if (text(et_corporation_phone).isEmpty()) {
            message = "请输入手机号";
        } else if (provinceCity.isEmpty()) {
            message = "请选择省市";
        } else if (AgreementActivity.base64.isEmpty()) {
            message = "请先签名";
        }
        if (message != null) {
            ToastUtil.ToastShort(this, message);
        }
        // True only when every check passed and no message was set.
        return message == null;
    }

    @Override
    public void requestData(final int type, String... param) throws IOException {
        getTipDialog().show();
        BankSubmitRequestDTO bankSubmitRequestDTO = new BankSubmitRequestDTO();
        // Values are read again from the views at send time, the same trimmed text filter checked.
        bankSubmitRequestDTO.setShort_name(text(et_short_name));
        bankSubmitRequestDTO.setCorporation_name(text(et_corporation_name));
        bankSubmitRequestDTO.setCrp_id_no(text(et_crp_id_no));
        bankSubmitRequestDTO.setCorporation_phone(text(et_corporation_phone));
        bankSubmitRequestDTO.setProvince_city(provinceCity);
        bankSubmitRequestDTO.setSignature(AgreementActivity.base64);
        String json = new Gson().toJson(new BaseRequestBean<>(bankSubmitRequestDTO));
        // The whole request JSON is encoded with Des3Util and sent as the requestData form field.
        OkGo.<String>post(URLManager.BaseUrl + "merController/merchantJoin.action")
                .params("requestData", Des3Util.encode(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        getTipDialog().dismiss();
                        // handleResponse reaches processBusinessWork only for code "0000"; other
                        // replies show the server's msg and keep the form open.
                        handleResponse(MerchantsJoinActivity.this, s, type);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getTipDialog().dismiss();
                        // A failed connection keeps the form and the signature, so the user can
                        // submit again.
                        Toasty.error(MerchantsJoinActivity.this, "服务器连接异常，请稍候再试").show();
                    }
                });
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void processBusinessWork(Activity activityPro, JSONObject resulte, int flag, String... param) throws IOException, JSONException {
        // getString throws if msg is missing, which handleResponse reports as a data error instead
        // of closing the screen.
        ToastUtil.ToastShort(this, resulte.getString("msg"));
        finish();
    }
}
