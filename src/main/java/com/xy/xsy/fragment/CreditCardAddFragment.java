/*
 * Collects the details needed to bind a credit card to a merchant account and submits them in two
 * server steps. The holder name, phone, bank, province, city and branch are typed in or picked
 * from server lists. The card number can be typed, read on the device by the OCR manager from a
 * gallery photo, returned by CameraActivity, or recognized by a server call. When the static
 * ReLoad flag is set, init prefills the form from a saved card. bt_submit requests an SMS code and
 * stores the returned id in orderId; bt_code then sends that id with the code, ID number and card
 * number, and CameraActivity's sibling CreditStatusActivity shows the outcome. Request bodies are
 * Gson JSON sent in a requestData form field, some of them Des3Util-encrypted, and many replies
 * are Des3Util-decrypted from their responseData field.
 */
package com.xy.xsy.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xy.xsy.BaseApplication;
import com.xy.xsy.Bean.BaseRequestBean;
import com.xy.xsy.Bean.BranchResponseDTO;
import com.xy.xsy.Bean.CityRequestDTO;
import com.xy.xsy.Bean.CityResponseDTO;
import com.xy.xsy.Bean.CreditCardBean;
import com.xy.xsy.Bean.ProvinceResponseDTO;
import com.xy.xsy.Bean.UploadRequestDTO;
import com.xy.xsy.Bean.WallateHeadDTO;
import com.xy.xsy.R;
import com.xy.xsy.activity.CreditStatusActivity;
import com.xy.xsy.activity.WebActivity;
import com.xy.xsy.adapter.BankAdapter;
import com.xy.xsy.adapter.BranchAdapter;
import com.xy.xsy.adapter.BranchSelectAdapter;
import com.xy.xsy.adapter.CardStringAdapter;
import com.xy.xsy.adapter.CityAdapter;
import com.xy.xsy.adapter.ProVinceAdapter;
import com.xy.xsy.base.BaseFragment;
import com.xy.xsy.scan.CameraActivity;
import com.xy.xsy.utils.Base64Utils;
import com.xy.xsy.utils.BitmapUtils;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.FastJsonUtils;
import com.xy.xsy.utils.ToastUtil;
import com.fenvatia.cc.bank.card.engine.OcrEngine;
import com.fenvatia.cc.bank.card.controler.OcrManager;
import com.fenvatia.cc.bank.card.vo.BankCardInfo;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增信用卡
 */
public class CreditCardAddFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the gallery pick that choicePhoto starts from the fl_id_front sheet.
     * onActivityResult sends that image to on-device recognition through scanCardByCC.
     */
    private static final int CARD_FROUNT_CHOICE = 33;
    /**
     * Request code for CameraActivity. onActivityResult accepts it only together with
     * CameraActivity.RESULT_CODE, not Activity.RESULT_OK.
     */
    private static final int CARD_FROUNT = 3;
    /**
     * Spinner shown while on-device recognition runs. showProgressBar replaces it on every
     * recognition and dismissDialog closes whichever one was created last.
     */
    private ProgressDialog dialog;
    @ViewInject(R.id.card_date)
    EditText card_date;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.id_num)
    EditText id_num;
    @ViewInject(R.id.bank_branch)
    TextView bank_branch;
    /**
     * Mirrors the holder name: the TextWatcher set up in init copies et_name's text here after
     * every edit.
     */
    @ViewInject(R.id.tv_self)
    TextView tv_self;
    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;
    @ViewInject(R.id.fl_id_front)
    FrameLayout fl_id_front;
    @ViewInject(R.id.et_code)
    EditText et_code;
    @ViewInject(R.id.bt_code)
    Button bt_code;
    @ViewInject(R.id.bt_submit)
    Button bt_submit;
    @ViewInject(R.id.bank_city)
    TextView bank_city;
    @ViewInject(R.id.bank_pro)
    TextView bank_pro;
    @ViewInject(R.id.bank_name)
    TextView bank_name;
    @ViewInject(R.id.start_day)
    EditText start_day;
    @ViewInject(R.id.end_day)
    EditText end_day;
    @ViewInject(R.id.et_cvv)
    EditText et_cvv;
    /**
     * First form step. A getSmsCode reply with code "0000" hides this layout and shows ll_step.
     */
    @ViewInject(R.id.ll_content)
    LinearLayout ll_content;
    @ViewInject(R.id.scan)
    ImageView mScan;
    /**
     * Second form step, shown once an SMS id has been received into orderId.
     */
    @ViewInject(R.id.ll_step)
    LinearLayout ll_step;
    /**
     * Card number field. It is filled by typing, by either recognition path, by the camera result,
     * or by the decrypted prefill in getOldData, and the prefill also disables it.
     */
    @ViewInject(R.id.card_num)
    EditText card_num;
    @ViewInject(R.id.tv_service)
    TextView tv_service;
    @ViewInject(R.id.phone)
    EditText phone;
    @ViewInject(R.id.limit)
    EditText limit;
    /**
     * bt_code refuses to submit until this agreement box is checked.
     */
    @ViewInject(R.id.cb_service)
    AppCompatCheckBox cb_service;
    @ViewInject(R.id.ll_date)
    LinearLayout ll_date;
    /**
     * File URI that choicePhoto or takePhoto passes as EXTRA_OUTPUT. The SCAN branch of
     * onActivityResult reads the picture back from it.
     */
    private Uri imageUri;
    /**
     * SCAN and CHOICE are request codes handled in onActivityResult. SCAN expects the picture in
     * the file behind imageUri, while CHOICE resolves the picked URI through handleImageOnKitkat
     * and then uses server recognition.
     */
    public static final int SCAN = 0;
    public static final int CHOICE = 1;
    /**
     * When true, init prefills the form through getOldData. Because the flag is static it outlives
     * this fragment instance, so onDestroy and the iv_back click reset it to false.
     */
    public static boolean ReLoad;
    /**
     * Allied bank code of the branch the user picked, set by either branch-list click handler.
     */
    private String mSysNumber = "";
    /**
     * Client IP parsed from the lookup started in init. It stays empty if that request or its
     * parsing fails.
     */
    private String mIp = "";
    private HeadAdapter mItemAdapter;
    /**
     * SMS id returned by getSmsCode. bt_code will not submit while it is empty.
     */
    private String orderId = "";
    /**
     * longitude and latitude hold the truncated strings written by updatelocation and stay empty
     * until a GPS fix arrives.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Base64 of the card image most recently shown in iv_id_front. Every image path overwrites it.
     */
    private String base64bit = "";
    BranchSelectAdapter branchSelectAdapter;
    BankAdapter bankAdapter;
    CardStringAdapter cardStringAdapter;

    //选择银行总行
    private EditText mStation_key_words;
    /**
     * Bottom sheet currently open for choosing a bank or a branch. Item clicks dismiss it, and it
     * is assigned before show(), so a click always finds it set.
     */
    private QMUIBottomSheet mBuild;
    /**
     * List inside the current sheet, found next to the mStation_key_words search box. The search
     * watcher reads this field when it fires; the field is assigned after the watcher is attached
     * but before the sheet is shown, so typing always finds it set.
     */
    private ListView mMListView;
    private OcrEngine ocrEngine;
    private OcrManager ocrManager;
    /**
     * Kept so that onDestroy can unregister GPS updates.
     */
    private LocationListener locationListener;

    /**
     * 初始化加载对话框
     */
    public QMUITipDialog mTipDialog;

    /**
     * Builds the non-cancelable loading tip that every network call in this class shares. Each
     * request shows it before sending, and both onSuccess and onError dismiss it.
     */
    private QMUITipDialog initDialog() {
        mTipDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍等...").create();
        mTipDialog.setCancelable(false);
        mTipDialog.setCanceledOnTouchOutside(false);
        return mTipDialog;
    }

    @Override
    public void init() {
        // Must run first because it binds the @ViewInject views that the listeners below rely on.
        ViewUtils.inject(this, getActivity());
        initDialog();
        // Each engine is created only when its field is null, so calling init again keeps the
        // existing instances.
        if (ocrEngine == null) {
            ocrEngine = new OcrEngine();
        }
        if (ocrManager == null) {
            ocrManager = new OcrManager(getActivity());
        }
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole current name on each edit, so tv_self always equals et_name,
                // including when the field is empty.
                tv_self.setText(s.toString());
            }
        });
        start_day.setOnClickListener(this);
        end_day.setOnClickListener(this);
        bank_name.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        fl_id_front.setOnClickListener(this);
        bank_branch.setOnClickListener(this);
        bt_code.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        // Prefill errors thrown while the request is built, such as an encryption failure, are
        // logged so that the rest of init still runs.
        if (ReLoad) {
            try {
                getOldData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 获取ip 和经纬度
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Location is read only if fine-location permission is already granted; nothing here
            // asks for it, so without it longitude and latitude stay empty.
            try {
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                // The last known GPS fix can be null, for example on a fresh device, and
                // updatelocation ignores a null value.
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // After using the cached fix, the next call subscribes to GPS updates every 3000
                // ms with a 0 m minimum distance. The listener is stored inline in
                // locationListener so that onDestroy can remove it.
                updatelocation(location);
                //获取位置改变时的提示
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        //更新当前经纬度信息
                        updatelocation(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        OkGo.get("http://pv.sohu.com/cityjson?ie=utf-8")//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            String substring = s.split("=")[1];
                            JSONObject js = new JSONObject(substring.trim());
                            mIp = js.getString("cip");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Province picker: fetches the province list with provinceType "settle" and shows it in a
        // simple list dialog.
        bank_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.show();
                RequestParams params = new RequestParams();
                CityRequestDTO cityRequestDTO = new CityRequestDTO();
                cityRequestDTO.setProvinceType("settle");
                BaseRequestBean<CityRequestDTO> baseRequestBean = new BaseRequestBean<>(cityRequestDTO);
                String json = new Gson().toJson(baseRequestBean);
                //开始加密
                try {
                    params.addBodyParameter("requestData", Des3Util.encode(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println(json);
                // The request carries the plain Gson JSON in requestData.
                OkGo.post("http://api.server.example/tsysprovince/findByList.action")//
                        .params("requestData", json)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                mTipDialog.dismiss();
                                LogUtils.d("result.............." + s);
                                if (s != null) {
                                    if (!s.equals("")) {
                                        try {
                                            // Provinces are read from response.list. A missing key
                                            // throws and is logged, so no dialog appears.
                                            String jsonData = new JSONObject(s).getJSONObject("response").getJSONArray("list").toString();
                                            provinceResponseDTOList = FastJsonUtils.getList(jsonData, ProvinceResponseDTO.class);
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.select_dialog, null);
                                            builder.setTitle("选择");
                                            builder.setView(layout);
                                            final Dialog dialog = builder.create();
                                            dialog.setCanceledOnTouchOutside(true);
                                            builder.setCancelable(true);
                                            dialog.show();
                                            ListView listView = (ListView) layout.findViewById(R.id.listView);
                                            proVinceAdapter = new ProVinceAdapter(getActivity(), provinceResponseDTOList);
                                            listView.setAdapter(proVinceAdapter);
                                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    // Picking a province clears cityName, cityId and the
                                                    // city text, so a city from an earlier province
                                                    // cannot reach the branch query. proCode then
                                                    // enables the city picker.
                                                    proName = provinceResponseDTOList.get(i).getProvinceName();
                                                    bank_pro.setText(provinceResponseDTOList.get(i).getProvinceName());
                                                    proCode = provinceResponseDTOList.get(i).getProvinceCode();
                                                    cityName = "";
                                                    cityId = "";
                                                    bank_city.setText(cityName);
                                                    dialog.dismiss();
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                mTipDialog.dismiss();
                                ToastUtil.ToastCenter(getActivity(), "服务器异常");
                            }
                        });
            }
        });

        bank_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // proCode starts as "", which lets this equality check run before any province has
                // been chosen.
                if (proCode.equals("")) {
                    ToastUtil.ToastCenter(getActivity(), "请选择省");
                    return;
                }
                mTipDialog.show();
                CityRequestDTO cityRequestDTO = new CityRequestDTO();
                // Only the chosen province code is sent. The reply has the same response.list
                // shape as the province list.
                cityRequestDTO.setProvinceCode(proCode);
                BaseRequestBean<CityRequestDTO> baseRequestBean = new BaseRequestBean<>(cityRequestDTO);
                String json = new Gson().toJson(baseRequestBean);
                RequestParams params = new RequestParams();
                params.addBodyParameter("requestData", json);
                LogUtils.d("提交参数  " + json);
                OkGo.post("http://api.server.example/tsyscity/findByProvinceOne.action")//
                        .params("requestData", json)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                mTipDialog.dismiss();
                                LogUtils.d("result.............." + s);
                                if (s != null) {
                                    if (!s.equals("")) {
                                        try {
                                            String jsonData = new JSONObject(s).getJSONObject("response").getJSONArray("list").toString();
                                            cityResponseDTOList = FastJsonUtils.getList(jsonData, CityResponseDTO.class);
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.select_dialog, null);
                                            builder.setTitle("选择");
                                            builder.setView(layout);
                                            final Dialog dialog = builder.create();
                                            dialog.setCanceledOnTouchOutside(true);
                                            builder.setCancelable(true);
                                            dialog.show();
                                            ListView listView = (ListView) layout.findViewById(R.id.listView);
                                            cityAdapter = new CityAdapter(getActivity(), cityResponseDTOList);
                                            listView.setAdapter(cityAdapter);
                                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    // cityId becomes the citycode parameter of the
                                                    // branch query, and the city's name is shown in
                                                    // bank_city.
                                                    cityName = cityResponseDTOList.get(i).getName();
                                                    cityId = cityResponseDTOList.get(i).getCityCode();
                                                    bank_city.setText(cityResponseDTOList.get(i).getName());
                                                    dialog.dismiss();
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                mTipDialog.dismiss();
                                ToastUtil.ToastCenter(getActivity(), "服务器异常");
                            }
                        });
            }
        });
    }

    /**
     * Truncates the string forms of the coordinates instead of rounding them: longitude keeps at
     * most 10 characters and latitude at most 9, with any minus sign counted. For example,
     * 116.39748123 becomes "116.397481" and 39.9087234 becomes "39.908723". A null location leaves
     * the previous values in place.
     */
    private void updatelocation(Location location) {
        if (location != null) {
            //显示当前设备的位置信息
            String longitude = String.valueOf(location.getLongitude());
            // Math.min keeps substring in range when the string is shorter than the limit, as with
            // "116.5".
            String shortLongitude = longitude.substring(0, Math.min(10, longitude.length()));
            String latitude1 = String.valueOf(location.getLatitude());
            String latitude = latitude1.substring(0, Math.min(9, latitude1.length()));
            this.longitude = shortLongitude;
            this.latitude = latitude;
            System.out.println("longitude----" + this.longitude);
            System.out.println("latitude----" + this.latitude);
        }
    }

    /**
     * Draws uniform values in [MIN_LON, MAX_LON) and [MIN_LAT, MAX_LAT), rounds each half-up to 6
     * decimals, and returns the longitude when type is exactly "Lon" and the latitude for any
     * other string. For example, MIN_LON 100, MAX_LON 101 and a random draw of 0.25 give
     * "100.250000". Both values are computed on every call.
     */
    public String randomLonLat(double MIN_LON, double MAX_LON, double MIN_LAT, double MAX_LAT, String type) {
        Random random = new Random();
        BigDecimal db = new BigDecimal(Math.random() * (MAX_LON - MIN_LON) + MIN_LON);
        String lon = db.setScale(6, BigDecimal.ROUND_HALF_UP).toString();// 小数后6位
        db = new BigDecimal(Math.random() * (MAX_LAT - MIN_LAT) + MIN_LAT);
        String lat = db.setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        return type.equals("Lon") ? lon : lat;
    }

    /**
     * Formats with the pattern yyyy.MM.dd, so month and day are zero padded and dots separate the
     * parts.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * 检测相机权限
     */
    private void checkPermission() {
        // Asks only for CAMERA, even when the storage permission is the one missing.
        // onRequestPermissionsResult then asks for storage under request code 1.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    /**
     * Chains the two permission requests. Under code 0, a camera denial finishes the host
     * activity, and a grant goes on to request WRITE_EXTERNAL_STORAGE as code 1 if that is still
     * missing. Under code 1, a storage denial also finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.ToastCenter(getActivity(), "请先授予相机权限");
                    getActivity().finish();
                } else {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ToastUtil.ToastCenter(getActivity(), "请先授予内存卡权限");
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * 解决 Uri has exposed 问题
     */
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder vmPolicy = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicy.build());
        vmPolicy.detectFileUriExposure();
    }

    /**
     * Loads a saved card to edit. It posts the merchant number stored under business_number and
     * the host intent's "card" extra, Des3Util-encrypted, then decrypts responseData into a
     * CreditCardBean. Only code "0000" with a non-empty list prefills the form; any other code is
     * ignored without a message.
     */
    private void getOldData() throws Exception {
        mTipDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
        map.put("cardValue", getActivity().getIntent().getStringExtra("card"));
        String jsonStr = new Gson().toJson(map);
        System.out.println(jsonStr);
        OkGo.post("http://api.server.example/quickbindcard/getQuickBindCardList.action")
                .params("requestData", Des3Util.encode(jsonStr))
                .execute(new StringCallback() {
                    List<CreditCardBean.ResponseBean> mList;

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            mTipDialog.dismiss();
                            //开始解密
                            JSONObject jsonObject = new JSONObject(s);
                            String responseData = jsonObject.getString("responseData");
                            String decode = Des3Util.decode(responseData);
                            CreditCardBean cardBean = new Gson().fromJson(decode, CreditCardBean.class);
                            // The comparison needs getCode() to be non-null; a missing code
                            // throws, and the outer catch logs it.
                            if (cardBean.getCode().equals("0000")) {
                                mList = cardBean.getResponse();
                                if (mList == null || mList.isEmpty()) {
                                    return;
                                }
                                // Only the first saved card is used, even if the list holds more.
                                CreditCardBean.ResponseBean responseBean = mList.get(0);
                                et_name.setText(responseBean.getCardName());
                                phone.setText(responseBean.getCardPhone());
                                try {
                                    // The card number is stored encrypted and is decrypted
                                    // separately. If that fails, the field stays empty but is
                                    // still greyed and disabled below.
                                    String cardNum = "" + responseBean.getCardNum();
                                    //开始解密
                                    cardNum = Des3Util.decode(cardNum);
                                    card_num.setText(cardNum);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Card numbers cannot be changed when editing, so the field is
                                // locked and a toast tells the user so.
                                card_num.setTextColor(getActivity().getResources().getColor(R.color.grey));
                                card_num.setEnabled(false);
                                // start_day receives creditDay and end_day receives orderDate from
                                // the saved card.
                                start_day.setText(responseBean.getCreditDay());
                                end_day.setText(responseBean.getOrderDate());
                                et_cvv.setText(responseBean.getCreditCvv());
                                bank_name.setText(responseBean.getBankName());
                                ToastUtil.ToastCenter(getActivity(), "变更信息不可更改信用卡卡号");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mTipDialog.dismiss();
                        ToastUtil.ToastCenter(getActivity(), "服务器异常,请稍后再试！");
                    }
                });
    }

    /**
     * Runs the OCR manager on a worker thread so that decoding the image does not block the UI. It
     * then posts the result back to the main thread, which writes the number into card_num or
     * shows a failure toast and closes the spinner.
     */
    private void scanCardByCC(final String imagePath) {
        showProgressBar();
        new Thread() {
            @Override
            public void run() {
                super.run();
                final long start = System.currentTimeMillis();
                System.out.println(imagePath);
                // recognBC gets the picked image path and a fixed second path, and it blocks this
                // worker thread until it returns.
                final BankCardInfo bankCardInfo = ocrManager.recognBC(imagePath, "/sdcard/abc_img.jpg");
                final long end = System.currentTimeMillis();
                final Activity activity = getActivity();
                // If the fragment has been detached during recognition, there is no activity to
                // post to, so the result is dropped.
                if (activity == null) {
                    return;
                }
                // Views may only be touched on the main thread, hence runOnUiThread. The activity
                // captured above is used for the toast.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bankCardInfo.getRecStatus() == OcrManager.RECOGN_OK) {
                            System.out.println(bankCardInfo.getNum());
                            card_num.setText(bankCardInfo.getNum());
                        } else {
                            ToastUtil.ToastShort(activity, "识别失败");
                        }
                        dismissDialog();
                    }
                });
            }
        }.start();
    }

    /**
     * 识别时的等待框
     */
    private void showProgressBar() {
        // A new ProgressDialog is built for each recognition. It is non-cancelable, so only
        // dismissDialog closes it.
        dialog = new ProgressDialog(getActivity());
        // 转圈样式，无法获取进度
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在识别。。。");
        dialog.setIndeterminate(false);

        // 设置不可取消
        dialog.setCancelable(false);
        // 设置点击屏幕 Dialog 不消失
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        // Guards the case where no recognition has run yet and the field is still null.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Central click handler for the views registered in init, dispatched by view id. Each branch
     * validates its inputs and returns early with a toast on the first failure.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_branch:
                // A branch can only be queried once bank, province and city text are all present.
                // The check reads the TextViews, so a prefilled bank name passes even if bankId
                // was never set.
                if (TextUtils.isEmpty(bank_name.getText().toString().trim())){
                    ToastUtil.ToastCenter(getActivity(), "请选择总行");
                    return;
                }
                if (TextUtils.isEmpty(bank_pro.getText().toString().trim())){
                    ToastUtil.ToastCenter(getActivity(), "请选择省市");
                    return;
                }
                if (TextUtils.isEmpty(bank_city.getText().toString().trim())){
                    ToastUtil.ToastCenter(getActivity(), "请选择省市");
                    return;
                }
                    // The branch list is fetched with a GET request using city code, head-bank id
                    // and merchant number as query parameters.
                    mTipDialog.show();
                    OkGo.get("http://api.server.example/bankinfo/getBank.action")
                            .params("citycode", cityId)
                            .params("mainbank", bankId)
                            .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtils.d(s);
                                    mTipDialog.dismiss();
                                    try {
                                        System.out.println(s);
                                        // The body arrives as a JSON string literal with escaped
                                        // quotes. The code removes the first double quote, drops
                                        // the last character, and then deletes every backslash.
                                        // For example, "{\"data\":[]}" in quotes becomes
                                        // {"data":[]}. Backslashes inside the data values are
                                        // removed as well.
                                        s = s.replaceFirst("\"", "");
                                        int length = s.length();
                                        s = s.substring(0, length - 1);
                                        JSONObject jsonObject = new JSONObject(s.replaceAll("\\\\", ""));
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        final List<BranchResponseDTO> data = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);
                                        // With an empty branch list, no sheet is built; the user
                                        // only sees the toast.
                                        if (data.isEmpty()) {
                                            ToastUtil.ToastCenter(getContext(), "暂无数据");
                                            return;
                                        }
                                        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
                                        View search_layout = View.inflate(getActivity(), R.layout.search_layout, null);
                                        mStation_key_words = search_layout.findViewById(R.id.station_key_words);
                                        // Live search: after each edit, the full branch list is
                                        // filtered by name substring. An empty key matches every
                                        // entry because contains("") is true.
                                        mStation_key_words.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                List<BranchResponseDTO> searchData = new ArrayList<>();
                                                String key = s.toString().trim();
                                                for (BranchResponseDTO item : data) {
                                                    String name = item.getName();
                                                    if (name.contains(key)) {
                                                        searchData.add(item);
                                                    }
                                                }

                                                // When nothing matches, the toast is shown and the
                                                // list keeps its previous adapter and results.
                                                if (searchData.size() == 0) {
                                                    ToastUtil.ToastCenter(getActivity(), "暂无数据");
                                                    return;
                                                }
                                                // A fresh adapter over the filtered list is
                                                // installed, and the click listener is replaced too,
                                                // because positions now index searchData rather than
                                                // data.
                                                BranchAdapter searchAdapter = new BranchAdapter(getActivity(), searchData);

                                                mMListView.setAdapter(searchAdapter);
                                                searchAdapter.notifyDataSetChanged();
                                                // The list height is recomputed after each adapter
                                                // change because the list sits inside the sheet's
                                                // header view.
                                                com.xy.xsy.utils.ViewUtils.setListViewHeightBasedOnChildren(mMListView);
                                                mMListView.setFocusable(true);
                                                mMListView.setClickable(true);
                                                mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                        // The keyboard opened by the search box is hidden
                                                        // before the sheet closes.
                                                        hideSoftKey();
                                                        bank_branch.setText(searchData.get(i).getName());
                                                        branchName = searchData.get(i).getName();
                                                        mSysNumber = searchData.get(i).getAlliedBankCode();
                                                        mBuild.dismiss();
                                                    }
                                                });

                                            }
                                        });
                                        TextView tv_cancel = search_layout.findViewById(R.id.tv_cancel);
                                        // Assigned after the watcher above is attached but before
                                        // the sheet is shown, so the watcher always finds the
                                        // field set.
                                        mMListView = search_layout.findViewById(R.id.lv_search);

                                        mMListView.setFocusable(true);
                                        mMListView.setClickable(true);
                                        BranchAdapter adapter = new BranchAdapter(getActivity(), data);
                                        mMListView.setAdapter(adapter);
                                        com.xy.xsy.utils.ViewUtils.setListViewHeightBasedOnChildren(mMListView);


                                        // The search box and list go in as a header view; the
                                        // sheet itself has no items added.
                                        builder.addHeaderView(search_layout);

                                        mBuild = builder.build();
                                        mBuild.show();
                                        // This first listener indexes the unfiltered list. The
                                        // first successful search replaces it.
                                        mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                bank_branch.setText(data.get(i).getName());
                                                branchName = data.get(i).getName();
                                                mSysNumber = data.get(i).getAlliedBankCode();
                                                mBuild.dismiss();
                                            }
                                        });

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(getActivity(), "服务器连接异常，请稍后再试！");
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    ToastUtil.ToastCenter(getActivity(), "服务器异常");
                                    mTipDialog.dismiss();
                                }
                            });

                break;
            case R.id.bank_name:
                // Head-bank picker: posts an empty multipart requestData, decrypts responseData
                // into WallateHeadDTO, and shows the same searchable sheet as the branch picker.
                mTipDialog.show();
                RequestParams params = new RequestParams();
                params.addBodyParameter("requestData", "");
                OkGo.post("http://api.server.example/quickbindcard/getQuickBankList.action")//
                        .params("requestData", "")
                        .isMultipart(true)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                mTipDialog.dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String responseData = jsonObject.getString("responseData");
                                    String decode = Des3Util.decode(responseData);
                                    LogUtils.d(decode);
                                    WallateHeadDTO headDTO = new Gson().fromJson(decode, WallateHeadDTO.class);
                                    // A null response list would make the HeadAdapter's getCount
                                    // throw. That exception is caught below and the tip has
                                    // already been dismissed.
                                    final List<WallateHeadDTO.ResponseBean> rspData = headDTO.getResponse();
                                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
                                    View search_layout = View.inflate(getActivity(), R.layout.search_layout, null);
                                    mStation_key_words = search_layout.findViewById(R.id.station_key_words);
                                    mStation_key_words.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            List<WallateHeadDTO.ResponseBean> searchData = new ArrayList<>();
                                            String key = s.toString().trim();
                                            // Matches on bank name by substring, in the same way
                                            // the branch search does.
                                            for (WallateHeadDTO.ResponseBean item : rspData) {
                                                String name = item.getBankname();
                                                if (name.contains(key)) {
                                                    searchData.add(item);
                                                }
                                            }

                                            if (searchData.size() == 0) {
                                                ToastUtil.ToastCenter(getActivity(), "暂无数据!");
                                                return;
                                            }
                                            HeadAdapter searchAdapter = new HeadAdapter(getActivity(), searchData);

                                            mMListView.setAdapter(searchAdapter);
                                            searchAdapter.notifyDataSetChanged();
                                            com.xy.xsy.utils.ViewUtils.setListViewHeightBasedOnChildren(mMListView);
                                            mMListView.setFocusable(true);
                                            mMListView.setClickable(true);
                                            mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    hideSoftKey();
                                                    bank_name.setText(searchData.get(i).getBankname());
                                                    // bankId becomes the mainbank parameter of the
                                                    // branch query.
                                                    bankId = searchData.get(i).getBankid();
                                                    System.out.println(searchData.get(i).getBankname() + bankId);
                                                    mBuild.dismiss();
                                                }
                                            });


                                        }
                                    });


                                    mMListView = search_layout.findViewById(R.id.lv_search);

                                    mMListView.setFocusable(true);
                                    mMListView.setClickable(true);
                                    // mItemAdapter keeps the adapter over the full bank list.
                                    // Searches install their own adapters without changing this
                                    // field.
                                    mItemAdapter = new HeadAdapter(getActivity(), rspData);
                                    mMListView.setAdapter(mItemAdapter);
                                    com.xy.xsy.utils.ViewUtils.setListViewHeightBasedOnChildren(mMListView);
                                    builder.addHeaderView(search_layout);
                                    mBuild = builder.build();
                                    mBuild.show();
                                    mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            // This first listener indexes the full list; a
                                            // successful search swaps in one that indexes the
                                            // filtered results.
                                            bank_name.setText(rspData.get(i).getBankname());
                                            bankId = rspData.get(i).getBankid();
                                            System.out.println(rspData.get(i).getBankname() + bankId);
                                            mBuild.dismiss();
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtil.ToastCenter(getActivity(), "服务器异常,请稍后再试！");
                                mTipDialog.dismiss();
                            }
                        });
                break;
            case R.id.bt_code:
                // Final submission. The checks run in order: agreement, ID number, card number,
                // SMS code, then orderId. Only the first failure is reported.
                if (!cb_service.isChecked()) {
                    ToastUtil.ToastCenter(getActivity(), "请先勾选《银联用户服务协议》");
                    return;
                }
                if (id_num.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(getActivity(), "请输入身份证号");
                    return;
                }
                if (card_num.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(getActivity(), "卡号不能为空");
                    return;
                }
                if (et_code.getText().toString().equals("")) {
                    ToastUtil.ToastCenter(getActivity(), "请输入验证码");
                    return;
                }
                // orderId comes only from a successful getSmsCode reply, so this step cannot run
                // before bt_submit has succeeded.
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil.ToastCenter(getActivity(), "验证码id为空,请返回重试");
                    return;
                }
                mTipDialog.show();
                // The card number and SMS code are sent untrimmed, while the phone number is
                // trimmed. The whole map is Des3Util-encrypted into requestData.
                Map<String, Object> map0 = new HashMap<>();
                map0.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
                map0.put("bankCardNo", card_num.getText().toString());
                map0.put("verifyCode", et_code.getText().toString());
                map0.put("mobilePhone", phone.getText().toString().trim());
                map0.put("smsId", orderId);
                map0.put("name", et_name.getText().toString());
                map0.put("cardNo", id_num.getText().toString());
                String jsonStr0 = new Gson().toJson(map0);
                try {
                    OkGo.post("http://api.server.example/quickbindcard/authCardLimit.action")
                            .params("requestData", Des3Util.encode(jsonStr0))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    mTipDialog.dismiss();
                                    try {
                                        // The reply's responseData is decrypted into JSON that
                                        // must carry both msg and code; if either is missing, the
                                        // JSONException branch below handles it.
                                        JSONObject jsonObject = new JSONObject(s);
                                        String responseData = jsonObject.getString("responseData");
                                        String decode = Des3Util.decode(responseData);
                                        LogUtils.d(decode);
                                        JSONObject json = new JSONObject(decode);
                                        String msg = json.getString("msg");
                                        // Whatever the code, the host activity hands code and msg
                                        // to CreditStatusActivity and finishes, so success and
                                        // failure are both shown on that screen.
                                        String code = json.getString("code");
                                        //显示结果信息
                                        getActivity().startActivity(new Intent(getActivity(), CreditStatusActivity.class)
                                                .putExtra("code", code)
                                                .putExtra("msg", msg));
                                        getActivity().finish();
                                    } catch (JSONException e) {
                                        // Malformed replies get a toast; other exceptions, such as
                                        // a decryption failure, are only logged.
                                        e.printStackTrace();
                                        mTipDialog.dismiss();
                                        ToastUtil.ToastCenter(getActivity(), "服务器异常,请稍后再试！");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    mTipDialog.dismiss();
                                    ToastUtil.ToastCenter(getActivity(), "服务器异常,请稍后再试！");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_service:
                // Opens the agreement page in WebActivity through its title and url extras.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://user.95516.com/pages/misc/newAgree.html");
                startActivity(intent);
                break;
            case R.id.bt_submit:
                // Step one: only the holder name and phone number are checked here, before the SMS
                // code is requested with username, mobilePhone and mercNum encrypted in
                // requestData.
                if (et_name.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(getActivity(), "持卡人姓名不能为空");
                    return;
                }
                if (phone.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(getActivity(), "手机号不能为空");
                    return;
                }
                mTipDialog.show();
                Map<String, Object> map = new HashMap<>();
                map.put("username", et_name.getText().toString().trim());
                map.put("mobilePhone", phone.getText().toString().trim());
                map.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
                System.out.println(map.toString());
                String jsonStr = new Gson().toJson(map);
                try {
                    OkGo.post("http://api.server.example/quickbindcard/getSmsCode.action")
                            .params("requestData", Des3Util.encode(jsonStr))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    mTipDialog.dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String responseData = jsonObject.getString("responseData");
                                        String decode = Des3Util.decode(responseData);
                                        LogUtils.d(decode);
                                        JSONObject json = new JSONObject(decode);
                                        Object msg = json.get("msg");
                                        // The comparison is Object.equals on "0000", so the code
                                        // must arrive as a JSON string; a numeric 0 would not
                                        // match.
                                        if (json.get("code").equals("0000")) {
                                            ll_content.setVisibility(View.GONE);
                                            ll_step.setVisibility(View.VISIBLE);
                                            // The response value is the SMS id that bt_code later
                                            // sends as smsId.
                                            orderId = json.getString("response");
                                            System.out.println("orderId---------------------" + orderId);
                                        }
                                        // The server's message is shown whether or not the code
                                        // matched.
                                        ToastUtil.ToastCenter(getActivity(), msg.toString());

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        mTipDialog.dismiss();
                                        ToastUtil.ToastCenter(getActivity(), "服务器异常,请稍后再试！");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    mTipDialog.dismiss();
                                    ToastUtil.ToastCenter(getActivity(), "服务器异常,请稍后再试！");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fl_id_front:
                // fl_id_front opens a two-item sheet: the gallery pick for on-device recognition,
                // or CameraActivity for live scanning.
                final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
                builder.addItem("选取相册")
                        .addItem("视频识别")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    // Position 0 is the first item added, the gallery pick.
                                    case 0:
                                        //识别
                                        choicePhoto(CARD_FROUNT_CHOICE);
                                        break;
                                    case 1:
                                        //扫描
                                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                                        // The result comes back under CARD_FROUNT and is handled
                                        // at the top of onActivityResult.
                                        startActivityForResult(intent, CARD_FROUNT);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.iv_back:
                // Clearing the flag stops the next opening of this screen from prefilling a saved
                // card.
                ReLoad = false;
                getActivity().finish();
                break;


        }
    }

    /**
     * Recreates outputImage.jpg at the external-storage root and passes its file URI as
     * EXTRA_OUTPUT, along with scale and crop extras, to an image GET_CONTENT intent. The
     * CARD_FROUNT_CHOICE branch reads the picked URI from the result intent, not from this file.
     */
    private void choicePhoto(int choice) {
        // 创建File对象，用于存储选取后的图片
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        // Deleting first makes sure that createNewFile below starts from an empty file. An
        // IOException from createNewFile is swallowed.
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra("scale", true);
        intent.putExtra("crop", true);// 去裁剪
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, choice);
    }

    /**
     * Prepares an empty tempImage.jpg and asks the camera app to write into it through
     * EXTRA_OUTPUT. The SCAN branch reads it back through imageUri, so imageUri must still point
     * at this file when the result arrives.
     */
    private void takePhoto(int choice) {
        // 创建File对象，用于存储拍照后的图片
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // imageUri is overwritten on every call, so only the latest capture can be read back.
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, choice); // 启动相机程序
    }

    private String getImagePath(Intent data) {
        if (data == null) {
            return "";
        }
        Uri uri = data.getData();
        String imagePath = null;
        // Document URIs have their real location encoded in the document id, so that id has to be
        // decoded per provider.
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids look like type:number. For example, "image:42" gives id "42",
                // selection "_id=42", and a lookup in the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority()) && docId.startsWith("raw:")) {
                // Download ids starting with "raw:" already hold a path, so the 4-character prefix
                // is stripped.
                imagePath = docId.substring(4);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority()) && TextUtils.isDigitsOnly(docId)) {
                // A purely numeric download id is appended to the public downloads content URI,
                // and that URI is then queried for its DATA column.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        return imagePath;
    }

    /**
     * Routes every activity result. The CameraActivity check runs first and on its own; because
     * CARD_FROUNT (3) matches none of the switch cases (33, 1 and 0), it then falls through the
     * switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraActivity reports success with its own RESULT_CODE and returns the recognized
        // BankCardInfo as a Serializable extra.
        if (requestCode == CARD_FROUNT && resultCode == CameraActivity.RESULT_CODE) {
            if (data != null) {
                // The scanner saved the card image at getImgPath(). That file is decoded for the
                // preview and the Base64 copy, while the number is taken directly from the scan.
                BankCardInfo bankCardInfo = (BankCardInfo) data.getSerializableExtra("bankcardinfo");
                Bitmap bitmap = BitmapFactory.decodeFile(bankCardInfo.getImgPath());
                iv_id_front.setImageBitmap(bitmap);
                base64bit = BitmapUtils.bitmapToBase64(bitmap);
                //显示
                card_num.setText(bankCardInfo.getNum());
            } else {
                ToastUtil.ToastShort(getActivity(), "识别失败");
            }
        }
        switch (requestCode) {
            case CARD_FROUNT_CHOICE: {
                // A cancelled gallery pick leaves the form untouched.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                System.out.println("执行=========================");
                // The path can be "" or null when the URI cannot be resolved. Decoding then yields
                // no bitmap, and the branch stops at the null check below.
                String finalFilePath = getImagePath(data);
                // 要计算返回图片的话，一定要自己把找到的图片数据生成Bitmap对象。
                Bitmap bitmap = compressBitmap(finalFilePath);
                if (bitmap == null) {
                    System.out.println("bitmap=null");
                    return;
                }
                base64bit = BitmapUtils.bitmapToBase64(bitmap);
                iv_id_front.setImageBitmap(bitmap);
                // The same file is passed to on-device recognition, which reads it again on its
                // worker thread.
                scanCardByCC(finalFilePath);
                break;
            }
            case CHOICE:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // Gallery results under CHOICE go through server-side recognition instead of the
                // local engine.
                handleImageOnKitkat(data, requestCode);
                break;
            case SCAN:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                try {
                    // 要计算返回图片的话，一定要自己把找到的图片数据生成Bitmap对象。
                    Bitmap bitmap = Base64Utils.compressBitmap(new File(new URI(imageUri.toString())).getPath(), 1920, 1080);
                    if (bitmap == null) {
                        return;
                    }
                    iv_id_front.setImageBitmap(bitmap);
                    base64bit = BitmapUtils.bitmapToBase64(bitmap);
                    scanCard(base64bit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Server-side card recognition. It posts the Base64 image with action "bankcard" and ext "png"
     * as multipart JSON, without encryption. Only code "0000" with a cardno other than "[]" fills
     * card_num; every other outcome clears the field and asks for manual entry.
     */
    public void scanCard(String base64bit) {
        mTipDialog.show();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        uploadRequestDTO.setBase64(base64bit);
        uploadRequestDTO.setAction("bankcard");
        uploadRequestDTO.setExt("png");
        BaseRequestBean<UploadRequestDTO> baseRequestBean = new BaseRequestBean<>(uploadRequestDTO);
        String json = new Gson().toJson(baseRequestBean);
        System.out.println(json);
        // This request uses https, unlike the other endpoints in this class.
        OkGo.post("https://api.server.example/Pmsimage/findImageInfo.action")
                .params("requestData", json)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mTipDialog.dismiss();
                        System.out.println(s);
                        //返回值。
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject response1 = jsonObject.getJSONObject("response");
                            // response is read before the code is checked, so a reply without a
                            // response object goes to the catch block even when it carries an
                            // error code.
                            if (jsonObject.get("code").equals("0000")) {
                                // The literal "[]" marks an image in which no card number was
                                // found.
                                if (!response1.getString("cardno").equals("[]")) {
                                    card_num.setText(response1.getString("cardno"));
                                } else {
                                    ToastUtil.ToastCenter(getActivity(), "识别失败，请手动输入");
                                    card_num.setText("");
                                }
                            } else {
                                card_num.setText("");
                                ToastUtil.ToastCenter(getActivity(), "识别失败，请手动输入");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            card_num.setText("");
                            ToastUtil.ToastCenter(getActivity(), "识别失败，请手动输入");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mTipDialog.dismiss();
                        ToastUtil.ToastCenter(getActivity(), "服务器异常,请稍后再试！");
                    }
                });
    }

    /**
     * Resolves the picked URI with the same provider rules as getImagePath(Intent), then
     * compresses the image, previews it and sends it to scanCard. If no path can be resolved,
     * nothing happens and the user sees no message.
     */
    private void handleImageOnKitkat(Intent data, int mode) {
        // 如果是document封装的接口，则通过document id处理
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        String imagePath = null;
        // A null URI is not document-typed, and equalsIgnoreCase with a null scheme returns false,
        // so such input only leaves imagePath null.
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri
                    .getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents"
                    .equals(uri.getAuthority()) && docId.startsWith("raw:")) {
                imagePath = docId.substring(4);
            } else if ("com.android.providers.downloads.documents"
                    .equals(uri.getAuthority()) && TextUtils.isDigitsOnly(docId)) {
                Uri contentUri = ContentUris
                        .withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        // Only a resolved path is decoded, and a decode failure asks the user to pick another
        // photo.
        if (imagePath != null) {
            // The image is bounded to 1920 by 1080 before Base64 encoding, which keeps the upload
            // size limited.
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastCenter(getActivity(), "照片错误，请重新选择！");
            } else {
                iv_id_front.setImageBitmap(bitmap);
                base64bit = BitmapUtils.bitmapToBase64(bitmap);
                scanCard(base64bit);
            }
        }
    }

    /**
     * Shared helper so that every image path uses the same 1920 by 1080 bounds.
     */
    private Bitmap compressBitmap(String finalFilePath) {
        return Base64Utils.compressBitmap(
                finalFilePath, 1920, 1080);
    }

    /**
     * Queries the content resolver and returns the DATA column of the first row. It returns null
     * when the provider gives no cursor or an empty one.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection,
                null, null);
        // The cursor is closed whenever one was returned, including when it had no rows.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * These adapters and lists belong to the most recent province and city dialogs, and each fetch
     * replaces them.
     */
    ProVinceAdapter proVinceAdapter;
    CityAdapter cityAdapter;
    List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    /**
     * cityId is null until a city is first chosen and is reset to "" whenever the province
     * changes.
     */
    String cityId;
    /**
     * "" means no province yet; the city picker checks for it.
     */
    String proCode = "";
    private String cityName;
    /**
     * bankId is null until a head bank is picked; it is sent as mainbank.
     */
    private String bankId;
    private String proName;
    private String headquarterName;
    private String branchName;

    /**
     * 隐藏键盘
     */
    private void hideSoftKey() {
        // Hides the soft keyboard using the window's decor-view token, so it closes no matter
        // which field opened it. Errors, for example when the fragment is detached, are only
        // logged.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the static prefill flag and stops GPS updates, so the listener does not keep calling
     * into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ReLoad = false;
        // The listener exists only if location permission was granted in init, hence the null
        // check.
        if (locationListener != null) {
            ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
    }

    /**
     * Inflates the form without a parent view, so the layout's root layout parameters are not
     * applied here.
     */
    @Override
    public View initLayout() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.card_fragment_add, null);
    }

    /**
     * 总行列表适配器
     **/
    public class HeadAdapter extends BaseAdapter {
        /**
         * mData backs the row count and each row's bank name. Click handlers elsewhere index their
         * own lists by position instead of calling getItem.
         */
        private final List<WallateHeadDTO.ResponseBean> mData;
        private Context mContext;

        public HeadAdapter(Activity mContext, List<WallateHeadDTO.ResponseBean> mData) {
            this.mContext = mContext;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            // A null list throws here when the ListView asks for the count.
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null and id 0 for every row, so callers must look up rows in their own
            // lists.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles rows: a new row is inflated only when convertView is null, and otherwise
            // the Holder stored in its tag is reused, which avoids repeated findViewById calls.
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_select, null);
                holder = new Holder();
                holder.item = convertView.findViewById(R.id.item);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();

            }
            holder.item.setText(mData.get(position).getBankname());
            return convertView;
        }

        /**
         * Caches the row's TextView in the view tag so recycled rows can be rebound directly.
         */
        class Holder {
            TextView item;
        }
    }
}
