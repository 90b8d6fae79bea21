/*
 * Shows the merchant's list of unsettled orders, lets the user tick some or all of them, and posts
 * the ticked order numbers in one request. Every request follows the same path: a map is
 * serialized with Gson, encoded by Des3Util.encode and sent as the "requestData" form field
 * through OkGo. The reply's "responseData" string is decoded back to JSON. The field page is
 * shared by every loader: onResume, pull-to-refresh and a "0000" reply reset it to 1 before
 * calling getList, and load-more increments it first.
 */
package com.xy.xsy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.xy.xsy.BaseApplication;
import com.xy.xsy.Bean.TogetherBean;
import com.xy.xsy.Bean.TogetherDto;
import com.xy.xsy.R;
import com.xy.xsy.adapter.TogetherAdapter;
import com.xy.xsy.base.BaseActivity;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.ToastUtil;
import com.xy.xsy.view.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements RequestLoadMoreListener so the adapter can call onLoadMoreRequested when the user
 * scrolls to the end of the list.
 */
public class TogetherActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;

    /**
     * Shows how many rows are currently ticked; the select-all box and row clicks each rewrite it.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.ll_all)
    CheckBox ll_all;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.rl_refresh)
    AutoSwipeRefreshLayout rl_refresh;

    private String mInType;
    private TogetherAdapter zjAdapter;
    private String auditingType = "pass";
    /**
     * Reused by sumit, which replaces its response list on every call.
     */
    private TogetherDto zjDto = new TogetherDto();

    @Override
    public int initLayout() {
        return R.layout.activity_together;
    }

    /**
     * Reloads from the first page each time the screen returns to the foreground, so the list
     * reflects orders settled elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getList();
    }

    /**
     * Kept in step with the select-all box: filled with each row's order number when it is
     * checked, emptied when it is cleared.
     */
    private ArrayList<String> passList = new ArrayList<>();

    @Override
    public void init() {
        // Binding must run before any of the view fields below are touched, or they are still
        // null.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopTitle.setText("合并提现");
        mTopBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-to-refresh restarts paging at page 1 so getList replaces the rows instead of
        // appending.
        rl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList();
            }
        });

        rl_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter starts with no rows, so the empty layout is shown until the first reply
        // arrives.
        ArrayList<TogetherBean.ResponseBean> zjBeans = new ArrayList<>();
        zjAdapter = new TogetherAdapter(R.layout.together_item, zjBeans);
        View view = View.inflate(context, R.layout.empty_layout, null);
        zjAdapter.setEmptyView(view);
        zjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check box inside a row matters here; the count is rebuilt by scanning
                // all rows for isChecked rather than kept as a running total.
                if (view.getId() == R.id.cb_check) {
                    List<TogetherBean.ResponseBean> data = zjAdapter.getData();
                    int pos = 0;
                    for (TogetherBean.ResponseBean responseBean : data) {
                        if (responseBean.isChecked()) {
                            pos++;
                        }
                    }
                    tv_number.setText("已择：" + pos);
                }
            }
        });
        rl_list.setAdapter(zjAdapter);
        // Attaching to rl_list lets the adapter detect reaching the end and call
        // onLoadMoreRequested.
        zjAdapter.setOnLoadMoreListener(this, rl_list);
        ll_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Also fires when the box is changed from code, not only by a tap.
                if (b) {
                    List<TogetherBean.ResponseBean> data = zjAdapter.getData();
                    for (TogetherBean.ResponseBean responseBean : data) {
                        responseBean.setChecked(true);
                        // The contains check keeps order numbers unique when select-all is toggled
                        // on more than once.
                        if (!passList.contains(responseBean.getOrder_no())) {
                            passList.add(responseBean.getOrder_no());
                        }
                    }

                    // Every row was just checked, so the count equals the number of loaded rows,
                    // for example 10 after one page of 10.
                    tv_number.setText("已选：" + data.size());
                    zjAdapter.notifyDataSetChanged();
                } else {
                    for (TogetherBean.ResponseBean settPayMenttBean : zjAdapter.getData()) {
                        settPayMenttBean.setChecked(false);
                    }
                    zjAdapter.notifyDataSetChanged();

                    passList.clear();
                    tv_number.setText("已选：" + 0);
                }
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before validation, so every return path below must dismiss
                // it.
                mTipDialog.show();
                List<TogetherBean.ResponseBean> data = zjAdapter.getData();
                ArrayList<String> list=new ArrayList<>();
                // The request carries only rows whose isChecked flag is set, whichever way they
                // were ticked.
                for (TogetherBean.ResponseBean responseBean : data) {
                    if (responseBean.isChecked()) {
                       list.add(responseBean.getOrder_no());
                    }
                }
                // With nothing ticked, no request is sent and the user gets a toast instead.
                if(list.isEmpty()){
                    mTipDialog.dismiss();
                    ToastUtil.ToastCenter(context,"至少选择一条数据");
                    return;
                }
                HashMap<String,Object> hashMap=new HashMap<>();
                hashMap.put("mercNum", BaseApplication.getInstance().get("business_number",""));
                // Gson writes the list as a JSON array, so two ticked rows A and B give
                // {"mercNum":…,"order_no_list":["A","B"]}, with key order set by the HashMap.
                hashMap.put("order_no_list", list);
                String json = new Gson().toJson(hashMap);
                LogUtils.d(json);
                try {
                    OkGo.<String>post("http://api.example/hxConsolidatedToAccount/mercSettleApply.action")
                            .params("requestData", Des3Util.encode(json))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                                    mTipDialog.dismiss();
                                    // The outer reply is JSON whose "responseData" string decodes
                                    // to JSON holding "msg" and "code"; the message is always
                                    // shown, and only a "0000" code reloads page 1 so that
                                    // submitted orders drop out.
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String responseData = jsonObject.getString("responseData");
                                        String decode = Des3Util.decode(responseData);
                                        LogUtils.d(decode);
                                        JSONObject jsonObject1 = new JSONObject(decode);
                                        ToastUtil.ToastCenter(context,jsonObject1.getString("msg"));
                                        if(new JSONObject(decode).getString("code").equals("0000")){
                                            page = 1;
                                            getList();
                                        }
                                    } catch (Exception e) {
                                        // A malformed reply is only logged; the dialog was already
                                        // dismissed above.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // On a network failure the dialog is closed and a toast is
                                    // shown, with no retry.
                                    super.onError(call, response, e);
                                    mTipDialog.dismiss();
                                    ToastUtil.ToastCenter(context,"网络异常");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a TogetherDto holding the merchant number of each ticked row, posts it to a separate
     * endpoint, and on a "0000" code reloads page 1 before showing the reply's message. Unlike the
     * submit button, it gives no feedback on error beyond closing the dialog.
     */
    private void sumit() {
        mTipDialog.show();
        List<TogetherBean.ResponseBean> data = zjAdapter.getData();
        ArrayList<TogetherDto.ResponseBean> responseBeans = new ArrayList<>();
        for (TogetherBean.ResponseBean responseBean : data) {
            if (responseBean.isChecked()) {
                TogetherDto.ResponseBean responseBean1 = new TogetherDto.ResponseBean();
                responseBean1.setMercNum(responseBean.getMercNum());
                responseBeans.add(responseBean1);
            }
        }
        zjDto.setResponse(responseBeans);
        String json = new Gson().toJson(zjDto);
        LogUtils.d(json);
        try {
            OkGo.<String>post("http://api.example/pmsmerchantpos/addPosBatchAuditing.action")
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                            mTipDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                JSONObject jsonObject1 = new JSONObject(decode);
                                String code = jsonObject1.getString("code");
                                if (code.equals("0000")) {
                                    page = 1;
                                    getList();
                                }
                                ToastUtil.ToastShort(context, new JSONObject(decode).getString("msg"));
                                LogUtils.d(decode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mTipDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of orders for the stored business number; the page value decides whether
     * the rows replace or extend the list.
     */
    public void getList() {
        mTipDialog.show();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("mercNum", BaseApplication.getInstance().get("business_number",""));
        // The page is sent as a string, so page 2 becomes "2".
        stringObjectHashMap.put("page", page+"");
        String json = new Gson().toJson(stringObjectHashMap);
        LogUtils.d(json);
        try {
            PostRequest stringPostRequest = OkGo.post("http://api.example/hxConsolidatedToAccount/mercNoSettleQuery.action")
                    .params("requestData", Des3Util.encode(json));
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                    mTipDialog.dismiss();
                    // Stops the refresh spinner whether the load came from a pull, onResume or
                    // load-more.
                    rl_refresh.setRefreshing(false);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String responseData = jsonObject.getString("responseData");
                        String decode = Des3Util.decode(responseData);
                        TogetherBean settPayMenttBean = new Gson().fromJson(decode, TogetherBean.class);
                        ArrayList<TogetherBean.ResponseBean> response2 = settPayMenttBean.getResponse();
                        // Page 1 replaces all rows, which also drops any ticks; later pages are
                        // appended after the rows already shown.
                        if (page == 1) {
                            zjAdapter.setNewData(response2);
                        } else {
                            zjAdapter.addData(response2);
                            // loadMoreEnd tells the adapter the list has ended, so it stops
                            // requesting more pages after this append.
                            zjAdapter.loadMoreEnd();
                        }
                        LogUtils.d(decode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // On failure the spinner and dialog are cleared, and page keeps its
                    // incremented value.
                    rl_refresh.setRefreshing(false);
                    mTipDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at 1; onResume, refresh and successful submits reset it, and onLoadMoreRequested
     * advances it.
     */
    private int page = 1;

    @Override
    public void onLoadMoreRequested() {
        page++;
        getList();
    }
}
