/*
 * Shows a list of provinces loaded from the server, then hands the picked province to
 * CityListActivity and passes the city and county it returns, together with the province, back to
 * whoever opened this screen. requestData posts the request and passes the raw reply to the
 * inherited handleResponse. processBusinessWork fills provinceResponseDTOList and binds the
 * adapter, and the row click listener later reads that same list by position. The province name
 * and code picked on a tap are kept in fields until onActivityResult forwards them and closes the
 * screen.
 */
package com.xy.xsy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.xy.xsy.Bean.BaseRequestBean;
import com.xy.xsy.Bean.CityRequestDTO;
import com.xy.xsy.Bean.ProvinceResponseDTO;
import com.xy.xsy.R;
import com.xy.xsy.URLManager;
import com.xy.xsy.adapter.ProVinceAdapter;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.FastJsonUtils;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceListActivity extends BaseJoinActivity {

    /**
     * Filled by ViewUtils.inject in onCreate, so it is null until then.
     */
    @ViewInject(R.id.listView)
    ListView listView;

    @ViewInject(R.id.top_title)
    TextView top_title;

    private String TAG = getClass().getSimpleName();

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The adapter is built from this same list, so a row position indexes the matching province.
     * Rows only exist once processBusinessWork has set the list.
     */
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    /**
     * Set on each tap and held until the city screen replies, so a second tap before that reply
     * overwrites the first.
     */
    private String provinceId;
    private String province;
    private ProVinceAdapter proVinceAdapter;

    @OnClick(R.id.back)
    private void toBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_list);
        // Must run before initView, which uses both injected views.
        ViewUtils.inject(this);
        initView();
    }

    @Override
    public void initView() {
        top_title.setText("选择省份");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                province = provinceResponseDTOList.get(position).getProvinceName();
                provinceId = provinceResponseDTOList.get(position).getProvinceCode();
                Intent intent = new Intent(ProvinceListActivity.this, CityListActivity.class);
                intent.putExtra("proCode", provinceResponseDTOList.get(position).getProvinceCode());
                // The request code lets onActivityResult tell the city screen's reply apart from
                // any other.
                startActivityForResult(intent, URLManager.REQUEST_FROM_CITY);
            }
        });

        try {
            // Type 0 is carried through the callback to handleResponse as its flag.
            requestData(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled reply or any other request code is ignored, and this screen stays open.
        if (requestCode == URLManager.REQUEST_FROM_CITY && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // Only non-null extras are copied, so the caller finds an absent key rather than a
            // null value. Keys keep their exact spelling, including "cityID" next to "countyId".
            if (data.getStringExtra("county") != null)
                intent.putExtra("county", data.getStringExtra("county"));
            if (data.getStringExtra("countyId") != null)
                intent.putExtra("countyId", data.getStringExtra("countyId"));
            if (data.getStringExtra("city") != null)
                intent.putExtra("city", data.getStringExtra("city"));
            if (data.getStringExtra("cityID") != null)
                intent.putExtra("cityID", data.getStringExtra("cityID"));
            // Values come from the last row tapped, not from the city screen's data.
            intent.putExtra("provinceId", provinceId);
            intent.putExtra("province", province);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //=========== 底下的是网络请求代码 ===========

    @Override
    public void requestData(final int type, String... param) throws IOException {
        // Dismissed in both the success and the error callback.
        getTipDialog().show();
        RequestParams params = new RequestParams();
        CityRequestDTO orderRequestDTO = new CityRequestDTO();
        orderRequestDTO.setProvinceType("busine");
        // The DTO is wrapped in BaseRequestBean and serialised with Gson to form the request body.
        BaseRequestBean baseRequestBean = new BaseRequestBean<>(orderRequestDTO);
        String json = new Gson().toJson(baseRequestBean);
        try {
            params.addBodyParameter("requestData", Des3Util.encode(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(json);

        // Sends the plain JSON string as the form field requestData.
        OkGo.<String>post("https://api.service.example/tsysprovince/findByList.action")
                .params("requestData", json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        getTipDialog().dismiss();
                        handleResponse(ProvinceListActivity.this, s, type);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getTipDialog().dismiss();
                        // On failure the list stays empty and no retry is made.
                        Toasty.error(ProvinceListActivity.this, "服务器连接异常，请稍候再试").show();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void processBusinessWork(Activity activityPro, JSONObject resulte, int flag, String... param) throws IOException, JSONException {
        // Expects a reply shaped like {"response":{"list":[...]}}. A missing key throws
        // JSONException to the caller.
        JSONObject response = resulte.getJSONObject("response");
        JSONArray results = response.getJSONArray("list");
        provinceResponseDTOList = FastJsonUtils.getList(results.toString(), ProvinceResponseDTO.class);
        // A new adapter replaces the old one on each call.
        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
    }
}
