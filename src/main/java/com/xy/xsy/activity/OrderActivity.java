/*
 * Lists the merchant's activity subscriptions and shows a fee text in a bottom sheet. init binds
 * the views, sets the header and a vertical list layout, then initData fires two independent
 * requests. The first posts the stored business number and fills the RecyclerView with an
 * OrderAdapter over the DingDTO response. The second fetches a fee string into mRate. The right
 * header button opens a QMUI bottom sheet whose header shows mRate, so its text depends on whether
 * the second reply has arrived.
 */
package com.xy.xsy.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.xy.xsy.BaseApplication;
import com.xy.xsy.Bean.DingDTO;
import com.xy.xsy.Bean.MercChantiInfoResponseDTO;
import com.xy.xsy.R;
import com.xy.xsy.adapter.OrderAdapter;
import com.xy.xsy.base.BaseActivity;
import com.xy.xsy.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    LinearLayout mTopBackTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.upList)
    RecyclerView mUpList;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_left)
    TextView top_left;

    MercChantiInfoResponseDTO mercChantiInfoResponseDTO;
    /**
     * Fee text for the sheet: null until the fee request settles, the server's response on "0000",
     * and "" on an empty body, a failure code, a parse error or a network error.
     */
    private String mRate;

    @Override
    public int initLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        initView();
        initData();

    }

    public void initView() {
        // The right button stays visible here because it opens the fee sheet.
        mTopRightBtn.setVisibility(View.VISIBLE);
        mUpList.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        mTopRightBtn.setVisibility(View.VISIBLE);
        top_left.setText(resource.getString(R.string.main));
        mTopTitle.setText(resource.getString(R.string.order));
    }

    private void initData() {
        mTipDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // Business number is sent as a plain multipart form field, with no Des3 wrapping.
        map.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
        OkGo.<String>post("http://merchant-api.example/merController/findActivitySubByMercNum.action")
                .params(map)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        mTipDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            if (code.equals("0000")) {
                                // The body is parsed twice: once as a JSONObject to read code,
                                // then whole by Gson into DingDTO to get the list.
                                List<DingDTO.ResponseBean> list = new Gson().fromJson(s, DingDTO.class).getResponse();
                                // A non-empty list gets a new adapter each load; an empty list
                                // hides the RecyclerView entirely.
                                if (list.size() != 0) {
                                    mUpList.setAdapter(new OrderAdapter(context, list));
                                } else {
                                    mUpList.setVisibility(View.GONE);
                                }
                            } else {
                                // On a failure code the server's msg is shown and the list hidden.
                                // A JSONException only prints, leaving the list visible with no
                                // adapter.
                                ToastUtil.ToastShort(context, object.getString("msg"));
                                mUpList.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mTipDialog.dismiss();
                        ToastUtil.ToastShort(context, "服务器异常");
                    }
                });

        // Sent with fixed msgType and msgFrom values and no business number. No dialog or toast
        // covers it, and its reply is read as plain JSON.
        OkGo.<String>post("http://merchant-api.example/merController/agentFeeShow.action")
                .params("msgType", "merchant")
                .params("msgFrom", "app_hxmerc")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        // Every path sets mRate, so once this request settles it is never null.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String code = jsonObject.getString("code");
                                if (code.equals("0000")) {
                                    mRate = jsonObject.getString("response");
                                } else {
                                    ToastUtil.ToastShort(context, jsonObject.getString("msg"));
                                    mRate = "";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mRate = "";
                            }
                        } else {
                            mRate = "";
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mRate = "";
                    }
                });
    }

    @OnClick({R.id.top_back_tv, R.id.top_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            // The sheet is rebuilt on each click, so it shows the current mRate; before the fee
            // reply arrives, setText gets null and the header is blank.
            case R.id.top_right_btn:
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                // Inflated with a null root, so the layout's root parameters are not applied to
                // any parent.
                View v = LayoutInflater.from(context).inflate(R.layout.order_price, null, false);//需要使用这个view初始化布局对象
                TextView textView = v.findViewById(R.id.order_price_tv);
                textView.setText(mRate);
                builder.addHeaderView(v);
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
        }
    }
}
