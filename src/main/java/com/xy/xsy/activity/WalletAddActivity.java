/*
 * Binds a credit card to the current merchant for quick payment, and in edit mode updates one that
 * is already bound. The user fills in the form by hand or from pickers: the card number comes from
 * local recognition of a gallery photo, from the in-app camera activity, or from server
 * recognition, and the bank, province, city and branch come from server lists shown in dialogs or
 * bottom sheets. Picker choices are kept in fields such as proCode, cityId, bankId, branchName,
 * mSysNumber and base64bit, which the submit handler later reads. The submission is a DES3-encoded
 * JSON map that also carries the device IP and GPS, and a success answer switches the screen to a
 * verification-code section and stores orderId. The confirm button sends that code together with
 * orderId, so a province must be chosen before a city, a bank and a city before a branch, and a
 * submit must succeed before a confirm.
 */
package com.xy.xsy.activity;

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
import android.os.Handler;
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
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.xy.xsy.BaseApplication;
import com.xy.xsy.Bean.BaseRequestBean;
import com.xy.xsy.Bean.BranchResponseDTO;
import com.xy.xsy.Bean.CityRequestDTO;
import com.xy.xsy.Bean.CityResponseDTO;
import com.xy.xsy.Bean.CreditCardBean;
import com.xy.xsy.Bean.InfoBean;
import com.xy.xsy.Bean.ProvinceResponseDTO;
import com.xy.xsy.Bean.UploadRequestDTO;
import com.xy.xsy.Bean.WallateHeadDTO;
import com.xy.xsy.R;
import com.xy.xsy.adapter.BankAdapter;
import com.xy.xsy.adapter.BranchAdapter;
import com.xy.xsy.adapter.BranchSelectAdapter;
import com.xy.xsy.adapter.CardStringAdapter;
import com.xy.xsy.adapter.CityAdapter;
import com.xy.xsy.adapter.ProVinceAdapter;
import com.xy.xsy.base.BaseActivity;
import com.xy.xsy.scan.CameraActivity;
import com.xy.xsy.utils.Base64Utils;
import com.xy.xsy.utils.BitmapUtils;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.FastJsonUtils;
import com.xy.xsy.utils.ToastUtil;
import com.xy.xsy.utils.ViewUtils;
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

public class WalletAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult handles only after its RESULT_OK check. SCAN reads the
     * picture back from the file at imageUri, and CHOICE resolves the uri returned in the result
     * intent.
     */
    public static final int SCAN = 0;
    public static final int CHOICE = 1;
    /**
     * CARD_FROUNT starts CameraActivity, and its result is matched against
     * CameraActivity.RESULT_CODE rather than RESULT_OK. CARD_FROUNT_CHOICE starts the gallery
     * picker and is handled whatever the result code is. onActivityResult handles both before it
     * returns on a result that is not RESULT_OK.
     */
    private static final int CARD_FROUNT = 3;
    private static final int CARD_FROUNT_CHOICE = 33;
    /**
     * Static, so it is shared across the whole process. If it is true when init runs, the old card
     * is loaded and submit posts to the update endpoint instead of the add endpoint. onDestroy and
     * the back button both reset it to false.
     */
    public static boolean ReLoad = false;
    @ViewInject(R.id.scan)
    ImageView mScan;
    @ViewInject(R.id.bt_code)
    Button bt_code;
    @ViewInject(R.id.bank_city)
    TextView bank_city;
    @ViewInject(R.id.bank_pro)
    TextView bank_pro;
    @ViewInject(R.id.bank_branch)
    TextView bank_branch;
    @ViewInject(R.id.et_cvv)
    EditText et_cvv;
    @ViewInject(R.id.ll_content)
    LinearLayout ll_content;
    @ViewInject(R.id.ll_code)
    LinearLayout ll_code;
    @ViewInject(R.id.et_code)
    EditText et_code;
    @ViewInject(R.id.card_date)
    EditText card_date;
    @ViewInject(R.id.limit)
    EditText limit;
    @ViewInject(R.id.ll_date)
    LinearLayout ll_date;
    @ViewInject(R.id.et_name)
    TextView et_name;
    /**
     * 返回
     */
    @ViewInject(R.id.top_left)
    TextView top_left;
    /**
     * Allied bank code of the chosen branch, sent as bankSysNum. It stays empty until a branch is
     * picked from either branch list.
     */
    private String mSysNumber = "";

    /**
     * 标题
     */
    @ViewInject(R.id.top_title)
    TextView top_title;


    @ViewInject(R.id.top_back)
    LinearLayout top_back;
    /**
     * 点击查看协议
     */
    @ViewInject(R.id.tv_service)
    TextView tv_service;
    /**
     * 手机号
     */
    @ViewInject(R.id.phone)
    EditText phone;


    @ViewInject(R.id.bank_name)
    TextView bank_name;
    /**
     * Spinner shown while local OCR runs. showProgressBar replaces it with a new dialog on each
     * call, so dismissDialog only closes the latest one.
     */
    private ProgressDialog dialog;

    @ViewInject(R.id.card_num)
    EditText card_num;


    @ViewInject(R.id.bt_submit)
    Button bt_submit;
    /**
     * 协议的checkbox选择框
     */
    @ViewInject(R.id.cb_service)
    AppCompatCheckBox cb_service;
    @ViewInject(R.id.start_day)
    EditText start_day;

    @ViewInject(R.id.end_day)
    EditText end_day;
    /**
     * 信用卡照片
     */
    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;
    @ViewInject(R.id.fl_id_front)
    FrameLayout fl_id_front;

    /**
     * The bottom sheet that is open for the bank list or the branch list. Item listeners dismiss
     * it through this field, so it always refers to the sheet built last.
     */
    private QMUIBottomSheet mBuild;
    private HeadAdapter mItemAdapter;
    BranchSelectAdapter branchSelectAdapter;
    /**
     * City code picked in the city dialog. It is cleared whenever a new province is chosen, and it
     * is sent as citycode for the branch query and as the second half of bankProvinceCity.
     */
    String cityId;
    CityAdapter cityAdapter;
    BankAdapter bankAdapter;
    /**
     * One list view shared by the bank sheet and the branch sheet. The search watchers write into
     * this field rather than a local, so they always act on the list of the sheet built most
     * recently.
     */
    private ListView mMListView;
    private EditText mStation_key_words;
    /**
     * 选择银行id
     */
    private String bankId;
    private List<CityResponseDTO> cityResponseDTOList;
    /**
     * Order id returned by a successful submit. The confirm button refuses to run while it is
     * empty.
     */
    private String orderId = "";
    /**
     * File uri handed to the picker or camera as EXTRA_OUTPUT. The SCAN result branch reads the
     * picture back from this uri.
     */
    private Uri imageUri;

    /**
     * 参数base64码
     */
    private String base64bit = "";
    private String cityName;
    CardStringAdapter cardStringAdapter;
    List<ProvinceResponseDTO> provinceResponseDTOList;
    ProVinceAdapter proVinceAdapter;
    private String headquarterName;
    private String proName;
    /**
     * Code of the chosen province. It starts empty, and the city click returns early while it is
     * still empty.
     */
    String proCode = "";
    private String branchName;
    /**
     * Device IP and truncated GPS coordinates used in the submission. Each stays empty until its
     * lookup succeeds, and an empty longitude makes trxDeviceGps empty.
     */
    private String mIp = "";
    private String longitude = "";
    private String latitude = "";
    /**
     * Bank-card OCR objects, created once in init. ocrManager is later used from a background
     * thread in scanCardByCC.
     */
    private OcrEngine ocrEngine;
    private OcrManager ocrManager;
    private LocationListener locationListener;

    /**
     * 检查相机和存储权限，缺少时请求相机权限
     */
    private void checkPermission() {
        // A request is made when either camera or storage is missing, but only CAMERA is asked for
        // here. Storage is requested later, with code 1, from onRequestPermissionsResult once the
        // camera is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 0);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 is the camera answer. A denial shows a toast and closes the screen, and a grant
        // goes on to ask for storage only if it is still missing.
        if (requestCode == 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.ToastCenter(context, "请先授予相机权限");
                finish();
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                }
            }
        }
        // Code 1 is the storage answer, and a denial there also closes the screen.
        if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ToastUtil.ToastCenter(context, "请先授予内存卡权限");
            finish();
        }
    }



    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_wallet_add;
    }


    /**
     * Sets up the screen in a set order: inject views, create the OCR objects, wire click
     * listeners, optionally load the old card, start location updates, then fire the IP and
     * merchant-name lookups. The province and city listeners are attached last.
     */
    @Override
    public void init() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must run before any view field is used, because it fills every @ViewInject field of this
        // activity.
        com.lidroid.xutils.ViewUtils.inject(this);
        if (ocrEngine == null) {
            ocrEngine = new OcrEngine();
        }
        if (ocrManager == null) {
            ocrManager = new OcrManager(this);
        }
        top_left.setText("返回");
        // The permission check runs on the main looper 300 ms after init rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();

            }
        }, 300);


        start_day.setOnClickListener(this);
        end_day.setOnClickListener(this);
        bank_name.setOnClickListener(this);
        top_back.setOnClickListener(this);
        top_title.setText("快捷绑卡");
        bt_submit.setOnClickListener(this);
        fl_id_front.setOnClickListener(this);
        bank_branch.setOnClickListener(this);
        bt_code.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        // In edit mode, getOldData prefills the form. A failure while encoding the request is only
        // printed, which leaves the form empty.
        if (ReLoad) {
            try {
                getOldData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Location is used only if fine-location permission is already granted, since none is
        // requested here. The last known GPS fix is applied first, then updates arrive every 3000
        // ms with no minimum distance. The listener is kept in a field so that onDestroy can
        // remove it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                updatelocation(location);
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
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
        // Takes the text after the first "=" in the response and parses it as a JSON object,
        // keeping its cip value as mIp. If any step fails, mIp stays empty and is sent empty.
        OkGo.<String>get("http://pv.sohu.com/cityjson?ie=utf-8").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s.split("=")[1].trim());
                    mIp = jsonObject.getString("cip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Looks up the merchant by business_number. On code "0000", the decrypted settlement name
        // fills et_name. In edit mode getOldData also writes et_name, so whichever reply arrives
        // last decides the shown name.
        OkGo.<String>post("https://payments.example/merController/findByMercNum.action").params("mercNum", BaseApplication.getInstance().get("business_number", "")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    InfoBean entity = new Gson().fromJson(s, InfoBean.class);
                    if (entity.getCode().equals("0000")) {
                        String settlementname = Des3Util.decode(entity.getResponse().getSettlementname());
                        et_name.setText(settlementname);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The province list is fetched each time the field is tapped. The request wraps a
        // CityRequestDTO with provinceType "settle", and the plain JSON string is posted as
        // requestData.
        bank_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.show();
                RequestParams params = new RequestParams();
                CityRequestDTO entity = new CityRequestDTO();
                entity.setProvinceType("settle");
                BaseRequestBean baseRequestBean = new BaseRequestBean(entity);
                String request = new Gson().toJson(baseRequestBean);
                try {

                    params.addBodyParameter("requestData", Des3Util.encode(request));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println(request);
                OkGo.<String>post("http://payments.example/tsysprovince/findByList.action").params("requestData", request).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mTipDialog.dismiss();
                        LogUtils.d("result.............." + s);
                        // A null or empty body only closes the loading tip, so no dialog appears.
                        // Parse errors are printed and likewise show nothing.
                        if (s != null && !s.equals("")) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("response");
                                JSONArray jsonArray = jsonObject1.getJSONArray("list");
                                provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);
                                AlertDialog.Builder builder = new AlertDialog.Builder(WalletAddActivity.this);
                                View dialogview = getLayoutInflater().inflate(R.layout.select_dialog, null);
                                builder.setTitle("选择");
                                builder.setView(dialogview);
                                final Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                builder.setCancelable(true);
                                dialog.show();
                                ListView listView = dialogview.findViewById(R.id.listView);
                                proVinceAdapter = new ProVinceAdapter(WalletAddActivity.this, provinceResponseDTOList);
                                listView.setAdapter(proVinceAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Choosing a province clears cityName and cityId and
                                        // blanks the city text. This keeps a city from the old
                                        // province from being submitted with the new province
                                        // code.
                                        proName = provinceResponseDTOList.get(position).getProvinceName();
                                        bank_pro.setText(provinceResponseDTOList.get(position).getProvinceName());
                                        proCode = provinceResponseDTOList.get(position).getProvinceCode();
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

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mTipDialog.dismiss();
                        ToastUtil.ToastCenter(WalletAddActivity.this, "服务器异常");
                    }
                });
            }
        });

        bank_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cities are fetched by province code, so nothing is requested until a province
                // has been chosen.
                if (proCode.equals("")) {
                    ToastUtil.ToastCenter(WalletAddActivity.this, "请选择省");
                    return;
                }
                mTipDialog.show();
                CityRequestDTO cityRequestDTO = new CityRequestDTO();
                cityRequestDTO.setProvinceCode(proCode);
                BaseRequestBean requestdto = new BaseRequestBean(cityRequestDTO);


                String baseRequestBean = new Gson().toJson(requestdto);
                RequestParams params = new RequestParams();
                params.addBodyParameter("requestData", baseRequestBean);
                LogUtils.d("提交参数  " + baseRequestBean);
                OkGo.<String>post("http://payments.example/tsyscity/findByProvinceOne.action").params("requestData", baseRequestBean).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mTipDialog.dismiss();
                        LogUtils.d("result.............." + s);
                        if (s != null && !s.equals("")) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("response");
                                JSONArray jsonArray = jsonObject1.getJSONArray("list");
                                cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);
                                AlertDialog.Builder builder = new AlertDialog.Builder(WalletAddActivity.this);
                                View dialogview = getLayoutInflater().inflate(R.layout.select_dialog, null);
                                builder.setTitle("选择");
                                builder.setView(dialogview);
                                final Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                builder.setCancelable(true);
                                dialog.show();
                                ListView listView = dialogview.findViewById(R.id.listView);
                                cityAdapter = new CityAdapter(WalletAddActivity.this, cityResponseDTOList);
                                listView.setAdapter(cityAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The city name goes to the view and cityId keeps the city
                                        // code that the branch query and the submission use.
                                        cityName = cityResponseDTOList.get(position).getName();
                                        cityId = cityResponseDTOList.get(position).getCityCode();
                                        bank_city.setText(cityResponseDTOList.get(position).getName());

                                        dialog.dismiss();

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mTipDialog.dismiss();
                        ToastUtil.ToastCenter(WalletAddActivity.this, "服务器异常");
                    }
                });
            }
        });

    }

    /**
     * Keeps the first 10 characters of the longitude string and the first 9 of the latitude
     * string. For example, 116.397128123 becomes "116.397128" and 39.9087654321 becomes
     * "39.908765". A null location leaves the previous values unchanged.
     */
    private void updatelocation(Location location) {
        if (location != null) {
            String lon = String.valueOf(location.getLongitude());
            String lat = String.valueOf(location.getLatitude());
            longitude = lon.substring(0, Math.min(10, lon.length()));
            latitude = lat.substring(0, Math.min(9, lat.length()));
            System.out.println("longitude----" + longitude);
            System.out.println("latitude----" + latitude);
        }
    }

    /**
     * Draws a uniform value in each range and rounds it to 6 decimals with HALF_UP. For MinLon
     * 100, MaxLon 101 and Math.random 0.25, the longitude is "100.250000". Returns the longitude
     * when msg equals "Lon" and the latitude otherwise, so msg must not be null.
     */
    public String randomLonLat(double MinLon, double MaxLon, double MinLat, double MaxLat, String msg) {
        Random random = new Random();

        String lon = new BigDecimal(Math.random() * (MaxLon - MinLon) + MinLon).setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        String lat = new BigDecimal(Math.random() * (MaxLat - MinLat) + MinLat).setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        if (msg.equals("Lon")) {
            return lon;
        } else {
            return lat;
        }
    }

    /**
     * 获取修改之前的数据
     *
     * @throws Exception
     */
    private void getOldData() throws Exception {
        // Sends mercNum and the "card" intent extra as DES3-encoded JSON. The reply's responseData
        // is decrypted into a CreditCardBean. On code "0000", only the first entry fills the form.
        // base64bit is not restored here, so a photo must still be chosen before submit.
        mTipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
        map.put("cardValue", getIntent().getStringExtra("card"));
        Gson gson = new Gson();
        String s = gson.toJson(map);
        System.out.println(s);

        OkGo.<String>post("http://payments.example/quickbindcard/getQuickBindCardList.action").params("requestData", Des3Util.encode(s)).execute(new StringCallback() {
            // Field of the anonymous callback, set from each successful reply. A null or empty
            // list returns without touching the form.
            List<CreditCardBean.ResponseBean> mList;

            @Override
            public void onSuccess(String s, Call call, Response response) {

                try {
                    mTipDialog.dismiss();
                    JSONObject ob = new JSONObject(s);
                    String responseData = ob.getString("responseData");
                    //信用卡列表
                    String decode = Des3Util.decode(responseData);
                    CreditCardBean creditCardBean = new Gson().fromJson(decode, CreditCardBean.class);
                    if (creditCardBean.getCode().equals("0000")) {
                        mList = creditCardBean.getResponse();
                        if (mList == null || mList.isEmpty()) {
                            return;
                        } else {

                            CreditCardBean.ResponseBean responseBean = mList.get(0);
                            et_name.setText(responseBean.getCardName());
                            phone.setText(responseBean.getCardPhone());
                            try {
                                // The card number arrives DES3-encoded. If decoding fails, the
                                // field stays as it was but is still greyed out and disabled
                                // below.
                                card_num.setText(Des3Util.decode(responseBean.getCardNum() + ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Disabling the field keeps the card number fixed in edit mode, as the
                            // toast that follows tells the user.
                            card_num.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
                            card_num.setEnabled(false);
                            start_day.setText(responseBean.getCreditDay());
                            end_day.setText(responseBean.getOrderDate());
                            et_cvv.setText(responseBean.getCreditCvv());
                            bank_name.setText(responseBean.getBankName());
                            ToastUtil.ToastCenter(context, "变更信息不可更改信用卡卡号");


                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mTipDialog.dismiss();
                ToastUtil.ToastCenter(context, "服务器异常,请稍后再试！");
            }
        });


    }


    /**
     * Runs recognBC on a new thread so the UI thread is not blocked. The second argument is a
     * fixed output image path. The outcome is posted back with runOnUiThread, which either fills
     * card_num or shows a failure toast, and the spinner is dismissed in both cases.
     */
    private void scanCardByCC(String imgPath) {
        showProgressBar();
        new Thread() {
            @Override
            public void run() {
                super.run();
                long t1 = System.currentTimeMillis();
                System.out.println(imgPath);
                final BankCardInfo info = ocrManager.recognBC(imgPath, "/sdcard/abc_img.jpg");
                long t2 = System.currentTimeMillis();

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (info.getRecStatus() == OcrManager.RECOGN_OK) {
                            System.out.println(info.getNum());
                            card_num.setText(info.getNum());
                        } else {
                            ToastUtil.ToastShort(WalletAddActivity.this, "识别失败");
                        }
                        dismissDialog();
                    }
                });

            }
        }.start();
    }


    /**
     * Non-cancelable spinner, so the user cannot leave it while recognition runs. dismissDialog
     * closes it.
     */
    private void showProgressBar() {
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在识别。。。");
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Resets ReLoad so that the next launch starts in add mode. It also removes the GPS listener
     * registered in init, if one was registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReLoad = false;
        if (locationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
    }

    /**
     * Single click dispatcher for the branch, bank, agreement, photo, back, confirm and submit
     * views. The province and city fields use their own listeners set in init.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_branch://分行名称
                /**
                 * 获取信息
                 *
                 */
                if (TextUtils.isEmpty(bank_name.getText().toString().trim())) {
                    ToastUtil.ToastCenter(context, "请选择总行");
                    return;
                }
                if (TextUtils.isEmpty(bank_pro.getText().toString().trim())) {
                    ToastUtil.ToastCenter(context, "请选择省市");
                    return;
                }
                if (TextUtils.isEmpty(bank_city.getText().toString().trim())) {
                    ToastUtil.ToastCenter(context, "请选择省市");
                    return;
                }
                mTipDialog.show();
                // citycode, mainbank and mercNum travel as query parameters of a GET request, not
                // as an encoded body.
                OkGo.<String>get("http://payments.example/bankinfo/getBank.action")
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
                                    // The body is a JSON string literal wrapping escaped JSON. The
                                    // code drops the first quote and the last character, then
                                    // removes every backslash. For example, "{\"data\":[]}" in
                                    // quotes becomes {"data":[]}. Any backslash inside a branch
                                    // name is removed as well.
                                    String replaceFirst = s.replaceFirst("\"", "");
                                    String data = replaceFirst.substring(0, replaceFirst.length() - 1);
                                    JSONObject json = new JSONObject(data.replaceAll("\\\\", ""));
                                    final List<BranchResponseDTO> list = FastJsonUtils.getList(json.getJSONArray("data").toString(), BranchResponseDTO.class);
                                    // Builds a bottom sheet whose header holds a search box and
                                    // the branch list. The list height is set from its children by
                                    // ViewUtils.
                                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
                                    View search_layout = View.inflate(context, R.layout.search_layout, null);
                                    mStation_key_words = search_layout.findViewById(R.id.station_key_words);
                                    mStation_key_words.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable edt) {
                                            final List<BranchResponseDTO> matches = new ArrayList<>();
                                            for (BranchResponseDTO stationInfo : list) {
                                                if (stationInfo.getName().contains(edt.toString().trim()))
                                                    matches.add(stationInfo);
                                            }
                                            if (matches.size() == 0) {
                                                ToastUtil.ToastCenter(context, "暂无数据");
                                                return;
                                            }
                                            BranchAdapter branchAdapter = new BranchAdapter(context, matches);
                                            mMListView.setAdapter(branchAdapter);
                                            branchAdapter.notifyDataSetChanged();
                                            ViewUtils.setListViewHeightBasedOnChildren(mMListView);
                                            mMListView.setFocusable(true);
                                            mMListView.setClickable(true);
                                            mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    // Hides the keyboard opened by the search box before
                                                    // the sheet closes.
                                                    hideSoftKey();
                                                    bank_branch.setText(matches.get(i).getName());
                                                    branchName = matches.get(i).getName();
                                                    mSysNumber = matches.get(i).getAlliedBankCode();
                                                    mBuild.dismiss();
                                                }
                                            });


                                        }
                                    });
                                    TextView title_tv = search_layout.findViewById(R.id.title_tv);
                                    mMListView = search_layout.findViewById(R.id.lv_search);
                                    mMListView.setFocusable(true);
                                    mMListView.setClickable(true);
                                    BranchAdapter branchAdapter = new BranchAdapter(context, list);
                                    mMListView.setAdapter(branchAdapter);
                                    ViewUtils.setListViewHeightBasedOnChildren(mMListView);

                                    builder.addHeaderView(search_layout);
                                    mBuild = builder.build();
                                    mBuild.show();
                                    // The first listener indexes into the full list. It is
                                    // replaced as soon as the search text changes.
                                    mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            bank_branch.setText(list.get(i).getName());
                                            branchName = list.get(i).getName();
                                            mSysNumber = list.get(i).getAlliedBankCode();
                                            mBuild.dismiss();
                                        }
                                    });


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showErrorInfo(e, mTipDialog);
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtil.ToastCenter(context, "服务器异常");
                                mTipDialog.dismiss();
                            }
                        });
                break;

            case R.id.bank_name: //总行名称
                mTipDialog.show();
                // The bank list is requested as a multipart POST with an empty requestData. The
                // reply's responseData is decrypted and parsed into WallateHeadDTO.
                new RequestParams().addBodyParameter("requestData", "");
                OkGo.<String>post("http://payments.example/quickbindcard/getQuickBankList.action")
                        .params("requestData", "")
                        .isMultipart(true)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                mTipDialog.dismiss();
                                try {
                                    String decode = Des3Util.decode(new JSONObject(s).getString("responseData"));
                                    LogUtils.d(decode);
                                    final List<WallateHeadDTO.ResponseBean> list = new Gson().fromJson(decode, WallateHeadDTO.class).getResponse();
                                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
                                    View search_layout = View.inflate(context, R.layout.search_layout, null);
                                    mStation_key_words = search_layout.findViewById(R.id.station_key_words);
                                    mStation_key_words.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable edt) {
                                            final List<WallateHeadDTO.ResponseBean> matches = new ArrayList<>();
                                            for (WallateHeadDTO.ResponseBean bankInfo : list) {
                                                if (bankInfo.getBankname().contains(edt.toString().trim()))
                                                    matches.add(bankInfo);
                                            }
                                            if (matches.size() == 0) {
                                                ToastUtil.ToastCenter(context, "暂无数据!");
                                                return;
                                            }
                                            HeadAdapter headAdapter = new HeadAdapter(WalletAddActivity.this, matches);
                                            mMListView.setAdapter(headAdapter);
                                            headAdapter.notifyDataSetChanged();
                                            ViewUtils.setListViewHeightBasedOnChildren(mMListView);
                                            mMListView.setFocusable(true);
                                            mMListView.setClickable(true);
                                            mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    hideSoftKey();
                                                    bank_name.setText(matches.get(i).getBankname());
                                                    bankId = matches.get(i).getBankid();
                                                    mBuild.dismiss();
                                                }
                                            });
                                        }
                                    });
                                    mMListView = search_layout.findViewById(R.id.lv_search);
                                    mMListView.setFocusable(true);
                                    mMListView.setClickable(true);
                                    // mItemAdapter holds the adapter over the unfiltered bank
                                    // list. The filter creates its own adapters and leaves this
                                    // field unchanged.
                                    mItemAdapter = new HeadAdapter(WalletAddActivity.this, list);
                                    mMListView.setAdapter(mItemAdapter);
                                    ViewUtils.setListViewHeightBasedOnChildren(mMListView);
                                    builder.addHeaderView(search_layout);
                                    mBuild = builder.build();
                                    mBuild.show();
                                    mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            bank_name.setText(list.get(i).getBankname());
                                            bankId = list.get(i).getBankid();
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
                                ToastUtil.ToastCenter(context, "服务器异常,请稍后再试！");
                                mTipDialog.dismiss();
                            }
                        });
                break;

            // Opens WebActivity with a title extra and a url extra for the user agreement.
            case R.id.tv_service:
                /**
                 * 点击跳转到协议界面
                 */
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://user.95516.com/pages/misc/newAgree.html");
                startActivity(intent);

                break;

            // Position 0 opens the gallery with CARD_FROUNT_CHOICE, and position 1 opens
            // CameraActivity with CARD_FROUNT. The sheet is dismissed before either starts.
            case R.id.fl_id_front: //信用卡照片
                QMUIBottomSheet.BottomListSheetBuilder sheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                sheetBuilder
                        .addItem("选取相册")
                        .addItem("视频识别")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0: //选取相册
                                        choicePhoto(CARD_FROUNT_CHOICE);
                                        break;
                                    case 1: //视频识别
                                        Intent intent = new Intent(WalletAddActivity.this, CameraActivity.class);
                                        startActivityForResult(intent, CARD_FROUNT);

                                        break;

                                }
                            }
                        })
                        .build()
                        .show();

                break;

            case R.id.top_back:
                // Clearing ReLoad here as well as in onDestroy keeps edit mode from carrying over
                // once the user leaves.
                ReLoad = false;
                finish();
                break;
            case R.id.bt_code: //确认绑卡
                // Confirming needs a typed code and an orderId, and orderId is set only by a
                // successful submit. The code is sent as typed, untrimmed.
                if (et_code.getText().toString().equals("")) {
                    ToastUtil.ToastCenter(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil.ToastCenter(this, "订单id为空");
                    return;
                }
                mTipDialog.show();

                Map<String, String> map = new HashMap<>();

                map.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
                map.put("orderId", orderId);
                map.put("verifyCode", et_code.getText().toString());
                Gson gson = new Gson();
                String s = gson.toJson(map);
                try {
                    OkGo.<String>post("http://payments.example/quickbindcard/quickBindCardConfirm.action")
                            .params("requestData", Des3Util.encode(s)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            mTipDialog.dismiss();
                            try {
                                JSONObject ob = new JSONObject(s);
                                String responseData = ob.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                JSONObject jsontm = new JSONObject(decode);
                                Object msg = jsontm.get("msg");

                                // The decoded code is compared as an Object, so it counts as
                                // success only when the server sends it as the JSON string "0000".
                                // On success the wallet list is marked for refresh and the screen
                                // closes.
                                if (jsontm.get("code").equals("0000")) {

                                    ToastUtil.ToastCenter(context, msg.toString());
                                    WalletActivity.LIST.INSTANCE.setRefresh(true);
                                    finish();

                                } else {
                                    ToastUtil.ToastCenter(context, msg.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mTipDialog.dismiss();
                                ToastUtil.ToastCenter(context, "服务器异常,请稍后再试！");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mTipDialog.dismiss();
                            ToastUtil.ToastCenter(context, "服务器异常,请稍后再试！");
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_submit: //提交数据
                // Checks run in order and the first failure shows its toast and stops. The credit
                // limit is not checked and may be sent empty.
                if (!cb_service.isChecked()) {
                    ToastUtil.ToastCenter(this, "请先勾选协议");
                    return;
                }
                if (et_name.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(context, "姓名不能为空");
                    return;
                }

                if (phone.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(context, "手机号不能为空");
                    return;
                }
                if (card_num.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(context, "卡号不能为空");
                    return;
                }
                if (card_date.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(context, "请输入信用卡日期");
                    return;
                }
                if (bank_name.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(context, "请选择银行");
                    return;
                }

                if (bank_pro.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(context, "请选择省");
                    return;
                }
                if (bank_city.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(context, "请选择市");
                    return;
                }
                if (bank_branch.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(context, "请选择分行");
                    return;
                }
                if (et_cvv.getText().toString().trim().equals("")) {
                    ToastUtil.ToastCenter(context, "cvv2不能为空");
                    return;
                }

                if (base64bit.equals("")) {
                    ToastUtil.ToastCenter(context, "请选择信用卡照片");
                    return;
                }
                mTipDialog.show();
                String url = "";
                // ReLoad picks the endpoint, update in edit mode and add otherwise, while the
                // payload stays the same.
                if (ReLoad) {
                    System.out.println("更新信用卡");
                    url = "https://payments.example/pmsmerchantcreditcard/upDate.action";
                } else {
                    url = "https://payments.example/quickbindcard/addQuickBindCard.action";
                }

                Map<String, String> map1 = new HashMap<>();
                map1.put("cardNum", card_num.getText().toString().trim());
                map1.put("username", et_name.getText().toString().trim());
                map1.put("cardPhone", phone.getText().toString().trim());
                map1.put("bankName", bank_name.getText().toString().trim());
                map1.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
                map1.put("limit", limit.getText().toString().trim());
                map1.put("billDay", start_day.getText().toString().trim());
                map1.put("repaymentDay", end_day.getText().toString().trim());
                map1.put("creditCvv", et_cvv.getText().toString().trim());
                map1.put("creditDay", card_date.getText().toString().trim());
                // Sent as "<proCode>-<cityId>", for example "P-C" for province P and city C.
                map1.put("bankProvinceCity", proCode + "-" + cityId);
                map1.put("shortBankName", branchName);
                map1.put("bankSysNum", mSysNumber);
                map1.put("trxDeviceIp", mIp);
                // Only longitude is checked for emptiness. With latitude "39.908765" and longitude
                // "116.397128", the value is "+39.908765,-116.397128".
                if (longitude.equals("")) {
                    map1.put("trxDeviceGps", "");


                } else {

                    map1.put("trxDeviceGps", "+" + latitude + ",-" + longitude);
                }

                map1.put("creditBase", base64bit);
                Gson gson1 = new Gson();
                String s1 = gson1.toJson(map1);
                try {
                    OkGo.<String>post(url)
                            .params("requestData", Des3Util.encode(s1)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mTipDialog.dismiss();
                            try {
                                JSONObject ob = new JSONObject(s);
                                String responseData = ob.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                JSONObject jsontm = new JSONObject(decode);
                                Object msg = jsontm.get("msg");

                                // On success the form is hidden, the verification-code section is
                                // shown, and the response string is kept as orderId for the
                                // confirm step.
                                if (jsontm.get("code").equals("0000")) {
                                    ll_content.setVisibility(View.GONE);
                                    ll_code.setVisibility(View.VISIBLE);
                                    orderId = jsontm.getString("response");
                                    System.out.println("orderId---------------------" + orderId);
                                    ToastUtil.ToastCenter(context, msg.toString());
                                } else {
                                    ToastUtil.ToastCenter(context, msg.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mTipDialog.dismiss();
                                ToastUtil.ToastCenter(context, "服务器异常,请稍后再试！");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mTipDialog.dismiss();
                            ToastUtil.ToastCenter(context, "服务器异常,请稍后再试！");
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Recreates outputImage.jpg in external storage and passes it as EXTRA_OUTPUT, with crop and
     * scale extras, to a GET_CONTENT picker for images. The CARD_FROUNT_CHOICE result is read from
     * the returned data uri, not from this file.
     */
    private void choicePhoto(int flag) { //相册选择图片
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            // A failure to create the file is ignored, and the picker is still started.
            outputImage.createNewFile();
        } catch (IOException e) {

        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra("scale", true);
        intent.putExtra("crop", true);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, flag);
    }

    /**
     * The camera writes its picture into tempImage.jpg. The SCAN branch of onActivityResult reads
     * it back through imageUri.
     */
    private void takePhoto(int flag) {
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, flag);
    }

    /**
     * Returns "" for a null intent. A media document id such as "image:42" becomes the selection
     * "_id=42". A downloads document id is appended to the public downloads uri. Any other content
     * uri is queried directly. Every other case returns null.
     */
    private String getImagePath(Intent data) {
        String imagePath = null;
        Uri uri = null;
        if (data == null) {
            return "";
        }
        uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selction = MediaStore.Images.Media._ID + "=" + id;

                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selction);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null); // Display the normal path of the image
        }
        return imagePath;
    }


    /**
     * CARD_FROUNT and CARD_FROUNT_CHOICE are handled before the RESULT_OK check, so they run even
     * on a cancel. CHOICE and SCAN run only after it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CARD_FROUNT && resultCode == CameraActivity.RESULT_CODE) {

            if (data != null) {

                // CameraActivity returns a BankCardInfo under "bankcardinfo". Its image is
                // decoded, shown, and stored as base64bit, and its recognized number fills
                // card_num.
                BankCardInfo info = (BankCardInfo) data.getSerializableExtra("bankcardinfo");
                Bitmap bitmap = BitmapFactory.decodeFile(info.getImgPath());
                iv_id_front.setImageBitmap(bitmap);
                base64bit = BitmapUtils.bitmapToBase64(bitmap);
                card_num.setText(info.getNum());


            } else {
                ToastUtil.ToastShort(WalletAddActivity.this, "识别失败");
            }

        }


        if (requestCode == CARD_FROUNT_CHOICE) {
            System.out.println("执行=========================");
            // On a cancel, data is null and the path is "". If compression then gives null,
            // nothing changes. Otherwise the picture is stored as base64bit and local OCR runs on
            // the original path.
            String imagePath = getImagePath(data);
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                System.out.println("bitmap=null");
                return;
            }
            base64bit = BitmapUtils.bitmapToBase64(bitmap);
            iv_id_front.setImageBitmap(bitmap);
            scanCardByCC(imagePath);


        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CHOICE) { //相册选择图片
            handleImageOnKitkat(data, requestCode);
        }

        if (requestCode == SCAN) {


            try {
                // Turns the file uri into a java.net.URI and then a File path. The picture is
                // compressed with 1920 and 1080, shown, stored, and sent for server recognition.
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

        }
    }


    /**
     * @Description 图片识别接口
     */
    public void scanCard(String base64) {

        // Wraps the Base64 picture in an UploadRequestDTO with action "bankcard" and ext "png",
        // and posts it as plain JSON in a multipart request.
        mTipDialog.show();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        uploadRequestDTO.setBase64(base64);
        uploadRequestDTO.setAction("bankcard");
        uploadRequestDTO.setExt("png");
        BaseRequestBean baseRequestBean = new BaseRequestBean(uploadRequestDTO);
        String request = new Gson().toJson(baseRequestBean);
        System.out.println(request);
        OkGo.<String>post("https://payments.example/Pmsimage/findImageInfo.action").params("requestData", request).isMultipart(true).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mTipDialog.dismiss();
                System.out.println(s);
                try {
                    JSONObject ob = new JSONObject(s);

                    JSONObject response1 = (JSONObject) ob.get("response");
                    // A number is filled only for code "0000" and a cardno other than the literal
                    // "[]". Every other outcome, including a parse error, clears card_num and asks
                    // for manual entry.
                    if (ob.get("code").equals("0000")) {
                        if (!response1.getString("cardno").equals("[]")) {
                            card_num.setText(response1.getString("cardno"));
                        } else {
                            ToastUtil.ToastCenter(context, "识别失败，请手动输入");
                            card_num.setText("");
                        }

                    } else {
                        ToastUtil.ToastCenter(context, "识别失败，请手动输入");
                        card_num.setText("");

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    card_num.setText("");
                    ToastUtil.ToastCenter(context, "识别失败，请手动输入");
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mTipDialog.dismiss();
                ToastUtil.ToastCenter(context, "服务器异常,请稍后再试！");
            }
        });


    }


    /**
     * 隐藏输入法
     */
    private void hideSoftKey() {

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理从相册选择的图片并识别卡号
     *
     * @param data
     */
    private void handleImageOnKitkat(Intent data, int requestCode) {
        String imagePath = null;
        Uri uri = null;
        if (data == null) {
            return;
        }
        uri = data.getData();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selction = MediaStore.Images.Media._ID + "=" + id;

                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selction);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null); // Display the normal path of the image
        }

        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastCenter(context, "照片错误，请重新选择！");
            } else {
                iv_id_front.setImageBitmap(bitmap);
                base64bit = BitmapUtils.bitmapToBase64(bitmap);
                scanCard(base64bit);
            }


        }
    }


    /**
     * Every picture path goes through this wrapper, so the 1920 and 1080 arguments to
     * Base64Utils.compressBitmap are set in one place.
     */
    private Bitmap compressBitmap(String imagePath) {


        return Base64Utils.compressBitmap(imagePath, 1920, 1080);

    }

    /**
     * Reads the DATA column of the first row, or returns null if there is no cursor or no row. The
     * cursor is closed whenever one was returned.
     */
    private String getImagePath(Uri uri, String selsction) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selsction, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Formats the date as a four-digit year, two-digit month and two-digit day separated by dots.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }


    /**
     * Adapter for the head-office bank rows, showing each bank name. getItem returns null and
     * getItemId returns 0, so click handlers must read positions from the list they hold.
     */
    public class HeadAdapter extends BaseAdapter {


        private final List<WallateHeadDTO.ResponseBean> mData;
        private Context mContext;

        public HeadAdapter(Activity context, List<WallateHeadDTO.ResponseBean> mData) {
            super();
            this.mContext = context;
            this.mData = mData;

        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a row only when no recycled view is given. Recycled rows reuse the Holder
            // stored in their tag, so findViewById runs once per row view.
            Holder holder = null;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_select, null);
                holder = new Holder();
                holder.item = view.findViewById(R.id.item);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }


            holder.item.setText(mData.get(i).getBankname());
            return view;
        }


        /**
         * Caches the row's text view between getView calls.
         */
        class Holder {
            TextView item;
        }

    }


}
