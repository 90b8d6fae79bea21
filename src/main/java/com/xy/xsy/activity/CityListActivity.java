/*
 * Two-step region picker built on BaseJoinActivity: initView requests the cities of the province
 * passed in proCode, and processBusinessWork fills the list with each reply. The first tap stores
 * the city and requests its counties into the same list view; the next tap returns the stored city
 * with the tapped county and finishes. The city field is the state that tells the two steps apart.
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
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.xy.xsy.Bean.BaseRequestBean;
import com.xy.xsy.Bean.CityRequestDTO;
import com.xy.xsy.Bean.CityResponseDTO;
import com.xy.xsy.R;
import com.xy.xsy.adapter.CityAdapter;
import com.xy.xsy.utils.FastJsonUtils;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * City picker for the province in the extra proCode: lists its cities, then the chosen city's
 * counties, and returns city, cityID, county and countyId.
 */
public class CityListActivity extends BaseJoinActivity {

    @ViewInject(R.id.listView)
    ListView listView;

    @ViewInject(R.id.top_title)
    TextView top_title;

    /**
     * Replaced on every reply, so the tap handler indexes the list currently shown.
     */
    private List<CityResponseDTO> cityResponseDTOList;
    /**
     * Null until the first tap; its value decides whether a tap picks a city or a county.
     */
    private String city;
    private String cityID;

    @OnClick(R.id.back)
    private void toBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ViewUtils.inject(this);
        initView();
    }

    @Override
    public void initView() {
        top_title.setText("选择城市");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter built from this same list, so it is in range for
                // the rows shown.
                CityResponseDTO item = cityResponseDTOList.get(position);
                // Example: the first tap stores the city's name and code, retitles the screen and
                // loads that city's counties; the next tap finds city set and reaches the result
                // below.
                if (city == null) {
                    city = item.getName();
                    cityID = item.getCityCode();
                    top_title.setText("选择区县");
                    try {
                        requestData(1, cityID);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("city", city);
                intent.putExtra("cityID", cityID);
                intent.putExtra("county", item.getName());
                intent.putExtra("countyId", item.getCityCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        try {
            // The first request is type 0, with the province code the caller passed.
            requestData(0, getIntent().getStringExtra("proCode"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Type 0: the cities of the province param[0]; type 1: the counties of the city param[0]. */
    @Override
    public void requestData(final int type, String... param) throws IOException {
        getTipDialog().show();
        CityRequestDTO cityRequestDTO = new CityRequestDTO();
        if (type == 0) {
            cityRequestDTO.setProvinceCode(param[0]);
        } else {
            cityRequestDTO.setCitynum(param[0]);
        }
        // The DTO is wrapped in BaseRequestBean and sent as the requestData form field without the
        // Des3Util encoding that MerchantsJoinActivity applies.
        String json = new Gson().toJson(new BaseRequestBean<>(cityRequestDTO));
        OkGo.<String>post("https://api.service.example/tsyscity/findByProvinceOne.action")
                .params("requestData", json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        // The tip is dismissed before handling, so it closes on a bad reply too.
                        getTipDialog().dismiss();
                        // type comes back as the flag, but processBusinessWork treats city and
                        // county replies alike, loading response.list into the adapter.
                        handleResponse(CityListActivity.this, s, type);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors only close the tip and show a toast; the list and the stored city
                        // are left as they were.
                        super.onError(call, response, e);
                        getTipDialog().dismiss();
                        Toasty.error(CityListActivity.this, "服务器连接异常，请稍候再试").show();
                    }
                });
    }

    @Override
    public boolean filter() {
        // Nothing is entered on this screen, and requestData does not consult filter.
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void processBusinessWork(Activity activityPro, JSONObject resulte, int flag, String... param) throws IOException, JSONException {
        // Expects response.list in the reply; a missing key throws JSONException, which
        // handleResponse catches and reports.
        cityResponseDTOList = FastJsonUtils.getList(resulte.getJSONObject("response").getJSONArray("list").toString(), CityResponseDTO.class);
        listView.setAdapter(new CityAdapter(this, cityResponseDTOList));
    }
}
