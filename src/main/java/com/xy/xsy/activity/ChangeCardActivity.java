/*
 * Runs the screen where a merchant replaces the bank card that settlements are paid to. It gathers
 * the card number, the province and city, the head bank and branch, a phone number with an SMS
 * code, and front and back card photos as Base64, then posts them all as one multipart request.
 * The click handler starts every step. Photo picks and camera shots go out through
 * startActivityForResult and come back in onActivityResult, which shrinks each image, shows it,
 * stores its Base64 and may run bank-card OCR on a worker thread. Picking a province queues a
 * message that loads its cities, and branch lookup needs both the chosen city and head bank; the
 * fields these steps fill are read again on submit.
 */
package com.xy.xsy.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.xy.xsy.BaseApplication;
import com.xy.xsy.Bean.BaseRequestBean;
import com.xy.xsy.Bean.BranchResponseDTO;
import com.xy.xsy.Bean.CardHeadDTO;
import com.xy.xsy.Bean.CityBean;
import com.xy.xsy.Bean.CityRequestDTO;
import com.xy.xsy.Bean.PCDTO;
import com.xy.xsy.Bean.ProvinceBean;
import com.xy.xsy.R;
import com.xy.xsy.adapter.BranchAdapter;
import com.xy.xsy.adapter.HeadAdapter;
import com.xy.xsy.base.BaseActivity;
import com.xy.xsy.scan.CameraActivity;
import com.xy.xsy.utils.BitmapUtils;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.FastJsonUtils;
import com.xy.xsy.utils.HideNumberUtil;
import com.xy.xsy.utils.ToastUtil;
import com.xy.xsy.utils.ViewUtils;
import com.fenvatia.cc.bank.card.engine.OcrEngine;
import com.fenvatia.cc.bank.card.controler.OcrManager;
import com.fenvatia.cc.bank.card.vo.BankCardInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns every step of the card change: the views bound by ButterKnife, the selection fields filled
 * by the lookup sheets, and the photo and OCR results collected before submit.
 */
public class ChangeCardActivity extends BaseActivity {

    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.img_frount)
    ImageView img_frount;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.card_name)
    TextView mCardName;

    @BindView(R.id.card)
    EditText mCard;
    @BindView(R.id.head)
    TextView mHead;
    @BindView(R.id.branch)
    TextView mBranch;

    @BindView(R.id.code)
    TextView mCode;

    @BindView(R.id.phone)
    EditText mPhone;

    @BindView(R.id.vertity_code)
    EditText vertity_code;

    @BindView(R.id.province_city)
    TextView mProvinceCity;
    /**
     * Last parsed province list response; only its list is read, when building the province sheet.
     */
    private ProvinceBean mProvinceBean;
    /**
     * Province and city codes are joined with a dash on submit; mCityCode is also the citycode
     * filter for the branch query.
     */
    private String mProvinceCode;
    private String mCityCode;
    private QMUIBottomSheet mBuild;
    /**
     * Bank id of the chosen head bank, sent as mainbank in getBeanch; set again whenever a head
     * bank is picked.
     */
    private String mHeadID;
    /**
     * The search field, list and search view below belong to the sheet built most recently by
     * getCardHead or getBeanch; each new sheet replaces them, so the text watchers always work on
     * the newest list.
     */
    private EditText mStation_key_words;
    private BranchAdapter mBranchAdapter;
    private ListView mMListView;
    private TextView mProvince_search;

    /**
     * Index and name of the tapped province, held here because showCity runs later from mHandler
     * and not from the sheet callback.
     */
    private int mPosition;
    private String mProvinceName;
    /**
     * Base64 of the front and back photos; filter refuses to submit while either is empty, and
     * both go into the update request as imageStr_z and imageStr_f.
     */
    private String mFrontBase64;
    private String mBackBase64;
    private PCDTO mPcdto;
    /**
     * Request code for picking the front photo from the gallery; its result is compressed, shown
     * and passed to OCR.
     */
    private static final int CARD_FROUNT_CHOICE = 0X21;
    /**
     * Request code for CameraActivity; the result carries a BankCardInfo with the card number and
     * image path.
     */
    private static final int CARD_FROUNT = 0X03;
    /**
     * Countdown for the SMS button, created on the first send and reused afterwards.
     */
    private TimeCount timer;
    private HeadAdapter mItemAdapter;
    private Uri imageUri;
    /**
     * Spinner shown while OCR runs; showProgressBar replaces it each time and dismissDialog closes
     * the current one.
     */
    private ProgressDialog dialog;
    /**
     * Both OCR objects are created once in init; ocrManager does the recognition in scanCardByCC
     * and uplodePhoto.
     */
    private OcrEngine ocrEngine;  //ocr识别类对象
    private OcrManager ocrManager;
    /**
     * Request codes for the scan sheet: SCAN_0 means camera and SCAN_1 means gallery; both only
     * fill the card number and keep no photo.
     */
    public static final int SCAN_0 = 0;//拍照适配sdk
    public static final int SCAN_1 = 1;//图库适配sdk
    /**
     * Request codes for the photo upload flows; front results go to OCR as well, back results only
     * set the preview and mBackBase64.
     */
    public static final int UPLOAD_FROUNT_CHOICE = 3; //正面图库上传
    public static final int UPLOAD_FROUNT_TAKE = 2; //正面拍照上传
    public static final int UPLOAD_BACK_CHOICE = 5; //反面图库上传
    public static final int UPLOAD_BACK_TAKE = 4; //反面拍照上传
    /**
     * Allied bank code of the chosen branch, sent as bankSysNumber on submit.
     */
    private String mSysNumber;//联行号id

    @Override
    protected void onRestart() {
        super.onRestart();
        // Drops any city lookup still queued on mHandler, so a province tapped just before leaving
        // does not open the city sheet on return.
        mHandler.removeCallbacksAndMessages(null);


    }

    private void initPhotoError() {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * If either camera or storage access is missing, only the camera is asked for here, with
     * request code 0; the storage request follows from onRequestPermissionsResult once the camera
     * is granted.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Code 0 is the camera request: a denial closes the screen, and a grant chains to the
        // storage request under code 1.
        if (requestCode == 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.ToastCenter(context, "请先授予相机权限");
                finish();
            } else {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }
        // Code 1 is the storage request; a denial also closes the screen, since the photo flows
        // write their temp files to external storage.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.ToastCenter(context, "请先授予SD卡权限");
                finish();
            }
        }

    }


    /**
     * Prepares the screen after the layout from initLayout is in place: binds views, creates the
     * OCR objects once, fills the header, reads the optional id extra and the masked account name,
     * then checks permissions after a short delay.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        if (ocrEngine == null) {
            ocrEngine = new OcrEngine();
        }
        if (ocrManager == null) {
            ocrManager = new OcrManager(this);
        }
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopTitle.setText("变更结算卡");
        top_left.setText("返回");
        try {
            // An optional id extra from the caller is kept in mId; when it is present, submit
            // sends it as crpIdNo in place of the stored one.
            mId = getIntent().getStringExtra("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The account name is kept encrypted in app storage, decoded with Des3Util and masked
            // before display; if decoding throws, the field stays empty and filter later stops
            // submit at the name check.
            mCardName.setText(HideNumberUtil.hideCardNo(1, 0, Des3Util.decode(BaseApplication.getInstance().get("corporatname", ""))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //检查权限
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        }, 300);


    }

    @OnClick({R.id.top_left, R.id.scan, R.id.img_back, R.id.img_frount, R.id.head, R.id.branch, R.id.submit, R.id.code, R.id.province_city})
    public void onViewClicked(View view) {
        // Each clickable view starts one step; the network steps show mTipDialog first, and every
        // callback dismisses it.
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.head:
                getCardHead();
                break;
            case R.id.branch:
                // Branch lookup needs both earlier choices: getBeanch sends mHeadID as mainbank
                // and mCityCode as citycode, and the province text is only set once a city has
                // been chosen.
                if (TextUtils.isEmpty(mHead.getText().toString().trim())) {
                    ToastUtil.ToastCenter(context, "请选择总行");
                    return;

                }
                if (TextUtils.isEmpty(mProvinceCity.getText().toString().trim())) {
                    ToastUtil.ToastCenter(context, "请选择省市");
                    return;
                }
                getBeanch();
                break;
            case R.id.img_back: //反面照片
                // Back photo sheet: item 0 opens the camera with UPLOAD_BACK_TAKE and item 1 the
                // gallery with UPLOAD_BACK_CHOICE; both results only set img_back and mBackBase64.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0: //拍照
                                        takePhoto(UPLOAD_BACK_TAKE);

                                        break;
                                    case 1: //选择图片
                                        choicePhoto(UPLOAD_BACK_CHOICE);
                                        break;
                                }
                            }
                        }).build().show();

                break;
            case R.id.img_frount: //正面照片
                // Front photo sheet: item 0 picks from the gallery with CARD_FROUNT_CHOICE and
                // runs OCR on the file; item 1 opens CameraActivity, which returns the recognised
                // number and image path itself.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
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
                                        Intent intent = new Intent(ChangeCardActivity.this, CameraActivity.class);
                                        startActivityForResult(intent, CARD_FROUNT);
                                        break;
                                }
                            }
                        }).build().show();
                break;
            case R.id.code:
                // The number is checked after trimming and must be exactly 11 characters, e.g. a
                // 10-digit entry stops here with a toast and sends nothing.
                String phone = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.ToastCenter(context, "请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.ToastCenter(context, "请输入正确的手机号");
                    return;
                }
                // Made once with a 60 s span and a 1 s tick; later sends restart the same timer.
                if (timer == null) {
                    timer = new TimeCount(60000, 1000);
                }
                mTipDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("mobile", mPhone.getText().toString());
                PostRequest post1 = OkGo.post("http://api.example/commsmscaptcha/sms/send.action")
                        .params(map);
                post1.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        mTipDialog.dismiss();
                        try {
                            // Only code "0000" starts the countdown, which keeps the button
                            // disabled until it ends; the server's msg is shown whatever the code,
                            // and a body that is not JSON goes to showErrorInfo.
                            String code = (String) new JSONObject(s).get("code");
                            String msg = (String) new JSONObject(s).get("msg");
                            if (code.equals("0000")) {
                                timer.start();
                            }
                            ToastUtil.ToastCenter(context, msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showErrorInfo(e, mTipDialog);

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErrorInfo(e, mTipDialog);

                    }
                });
                break;
            case R.id.province_city:
                // Loads the province list for the settlement flow: the DTO with provinceType
                // "settle" is wrapped in a BaseRequestBean and serialized by Gson.
                mTipDialog.show();
                RequestParams requestParams = new RequestParams();
                CityRequestDTO cityRequestDTO = new CityRequestDTO();
                cityRequestDTO.setProvinceType("settle");
                BaseRequestBean baseRequestBean = new BaseRequestBean<>(cityRequestDTO);
                String province = new Gson().toJson(baseRequestBean);
                try {
                    requestParams.addBodyParameter("requestData", Des3Util.encode(province));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println(province);
                // The JSON built above is posted as the requestData form field.
                OkGo.<String>post("http://api.example/tsysprovince/findByList.action")
                        .params("requestData", province)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                mTipDialog.dismiss();
                                try {
                                    // A body Gson cannot parse shows the error and stops, so no
                                    // sheet opens.
                                    mProvinceBean = new Gson().fromJson(s, ProvinceBean.class);
                                } catch (Exception e) {
                                    showErrorInfo(e, mTipDialog);
                                    return;
                                }
                                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
                                // Provinces are added in list order, so a sheet position indexes
                                // this same list when an item is tapped.
                                final List<ProvinceBean.ResponseBean.ListBean> list = mProvinceBean.getResponse().getList();
                                for (int i = 0; i < list.size(); i++)
                                    builder.addItem(list.get(i).getProvinceName());
                                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                        dialog.dismiss();
                                        // The choice is stored in fields and the city lookup is
                                        // posted as message 6 with a 200 ms delay, so it runs from
                                        // mHandler after this sheet has been dismissed.
                                        mPosition = position;
                                        mProvinceName = list.get(position).getProvinceName();
                                        mProvinceCode = list.get(position).getProvinceCode();
                                        mHandler.sendEmptyMessageDelayed(6, 200);
                                    }
                                }).build().show();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                showErrorInfo(e, mTipDialog);
                            }
                        });
                break;


            case R.id.scan: //扫描识别
                // Scan sheet: item 0 is the camera under SCAN_0 and item 1 the gallery under
                // SCAN_1; both only fill the card number field through OCR, and no photo is kept.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0: //拍照
                                        takePhoto(SCAN_0);
                                        break;
                                    case 1: //选择图片
                                        choicePhoto(SCAN_1);
                                        break;
                                }
                            }
                        }).build().show();
                break;

            case R.id.submit:
                // filter must pass before anything is sent; it shows the first missing field and
                // returns false.
                if (filter()) {
                    mTipDialog.show();
                    Map<String, String> map0 = new HashMap<>();
                    // mercNum comes from app storage; the settlement name is decoded the same way
                    // as the name shown in init.
                    map0.put("mercNum", BaseApplication.getInstance().get("business_number", ""));
                    try {
                        map0.put("settlementname", Des3Util.decode(BaseApplication.getInstance().get("corporatname", "")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map0.put("clrMerc", mCard.getText().toString().trim());
                   // The id passed in by the caller takes priority; without one, the stored id is
                   // decoded from app storage.
                   if (TextUtils.isEmpty(mId)){
                       try {
                           map0.put("crpIdNo", Des3Util.decode(BaseApplication.getInstance().get("id", "")));
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }else {
                       map0.put("crpIdNo",mId);
                   }
                    map0.put("headquartersbank", mHead.getText().toString().trim());
                    map0.put("bankName", mBranch.getText().toString().trim());
                    map0.put("captcha", vertity_code.getText().toString().trim());
                    map0.put("corporationPhone", mPhone.getText().toString().trim());
                    // Values picked from the lookup sheets, not typed: the allied bank code of the
                    // branch, and the codes joined as province-city, so codes A and B give "A-B".
                    map0.put("bankSysNumber", mSysNumber);
                    map0.put("bankProvinceCity", mProvinceCode + "-" + mCityCode);
                    // Logged before the images are added, so the log leaves out the large Base64
                    // strings.
                    LogUtils.d(map0.toString());
                    map0.put("imageStr_z", mFrontBase64);
                    map0.put("imageStr_f", mBackBase64);
                    map0.put("imageType_z", "front");
                    map0.put("imageType_f", "back");
                    map0.put("ext", "jpg");

                    map0.put("telephone", "android");

                    // Multipart post carrying the form fields and both Base64 images.
                    PostRequest post = OkGo.<String>post("https://api.example/merController/updateCard.action")
                            .params(map0)
                            .isMultipart(true);
                    post.execute(new StringCallback() {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mTipDialog.dismiss();
                            LogUtils.d(s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Code "0000" shows the message and closes the screen; any other
                                // code keeps the form open with the server's message so the user
                                // can correct it and submit again.
                                if (jsonObject.get("code").equals("0000")) {
                                    ToastUtil.ToastCenter(context, jsonObject.getString("msg"));
                                    finish();
                                }else {
                                    ToastUtil.ToastCenter(context, jsonObject.getString("msg"));

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A body that is not JSON gives a generic server-error toast.
                                ToastUtil.ToastCenter(context, "服务器异常");
                                mTipDialog.dismiss();
                            }


                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showErrorInfo(e, mTipDialog);
                        }
                    });

                }
                break;
        }
    }

    /**
     * Checks are made in a fixed order, typed and selected fields first and the two photos last;
     * the first empty one shows its own toast, so only one problem is reported per tap.
     */
    private boolean filter() {
        if (TextUtils.isEmpty(mCardName.getText().toString().trim())) {
            ToastUtil.ToastCenter(context, "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(mCard.getText().toString().trim())) {
            ToastUtil.ToastCenter(context, "请输入卡号");
            return false;
        }
        if (TextUtils.isEmpty(mProvinceCity.getText().toString().trim())) {
            ToastUtil.ToastCenter(context, "请选择省市");
            return false;
        }
        if (TextUtils.isEmpty(mHead.getText().toString().trim())) {
            ToastUtil.ToastCenter(context, "请选择总行");
            return false;
        }
        if (TextUtils.isEmpty(mBranch.getText().toString().trim())) {
            ToastUtil.ToastCenter(context, "请选择分行");
            return false;
        }
        if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            ToastUtil.ToastCenter(context, "请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(vertity_code.getText().toString().trim())) {
            ToastUtil.ToastCenter(context, "请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(mFrontBase64)) {
            ToastUtil.ToastCenter(context, "请上传银行卡正面面照片");
            return false;
        }
        if (TextUtils.isEmpty(mBackBase64)) {
            ToastUtil.ToastCenter(context, "请上传银行卡背面照片");
            return false;
        }


        return true;
    }

    /**
     * Optional id from the launching Intent, set in init and read on submit.
     */
    private String mId;


    /**
     * Loads the branches of the chosen head bank in the chosen city and shows them in a searchable
     * sheet; a tapped branch sets mBranch and mSysNumber.
     */
    private void getBeanch() {
        mTipDialog.show();
        GetRequest getRequest = OkGo.<String>get("http://api.example/bankinfo/getBank.action")
                .params("citycode", mCityCode)
                .params("mainbank", mHeadID)
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""));

        getRequest.execute(new StringCallback() {


            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                mTipDialog.dismiss();
                try {
                    System.out.println(s);
                    // The body comes back as a quoted JSON string with escaped quotes; dropping
                    // the first quote, the last character and every backslash unwraps it, e.g.
                    // "{\"data\":[]}" becomes {"data":[]}.
                    s = s.replaceFirst("\"", "");
                    s = s.substring(0, s.length() - 1).replaceAll("\\\\", "");
                    JSONObject jsonObject = new JSONObject(s.replaceAll("\\\\", ""));

                    // Only the data array is kept and mapped to BranchResponseDTO with
                    // FastJsonUtils.
                    String data = jsonObject.getJSONArray("data").toString();
                    final List<BranchResponseDTO> rspData = FastJsonUtils.getList(data, BranchResponseDTO.class);
                    // An empty list shows a no-data toast and opens no sheet.
                    if (rspData.isEmpty()) {
                        ToastUtil.ToastCenter(context, "暂无数据");
                        return;
                    }

                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
                    // The search layout goes into the sheet as a header, with the search field
                    // above the branch list.
                    View inflate = View.inflate(context, R.layout.search_layout, null);
                    mStation_key_words = inflate.findViewById(R.id.station_key_words);
                    //模糊搜索动态改变适配器数据
                    mStation_key_words.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Matches by substring of the branch name against the trimmed query;
                            // an empty query matches every branch, since every string contains the
                            // empty string.
                            final List<BranchResponseDTO> data = new ArrayList<>();
                            //遍历总集合
                            for (BranchResponseDTO rsp : rspData) {
                                //判断根据输入框内的数据返回的总集合数据，循环遍历，判断用户输入的搜索key是否包含于遍历的中已有的key
                                //包含于，加入到指定集合中
                                if (rsp.getName().contains(s.toString().trim())) {
                                    data.add(rsp);
                                }
                            }
                            // With no match, the toast shows and the list keeps its previous rows
                            // and click listener.
                            if (data.size() == 0) {
                                ToastUtil.ToastCenter(context, "暂无数据");
                                return;
                            }

                            // A new adapter is built for each change of text, and the click
                            // listener below is bound again so that positions index the filtered
                            // list and not rspData.
                            BranchAdapter adapter = new BranchAdapter(context, data);
                            mMListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            ViewUtils.setListViewHeightBasedOnChildren(mMListView);
                            mMListView.setFocusable(true);
                            mMListView.setClickable(true);
                            //点击事件显示选择
                            mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The keyboard is only open after typing, so it is hidden only
                                    // in the filtered path.
                                    hideSoftKey();
                                    mBranch.setText(data.get(position).getName());
                                    mSysNumber = data.get(position).getAlliedBankCode();
                                    mBuild.dismiss();
                                }
                            });
                        }
                    });
                    //模糊搜索的搜索返回
                    mProvince_search = inflate.findViewById(R.id.province_search);
                    //根据data加载支行列表
                    mMListView = inflate.findViewById(R.id.lv_search);
                    // This first listener indexes the full rspData; the text watcher replaces it
                    // as soon as the user types.
                    mMListView.setFocusable(true);

                    mMListView.setClickable(true);
                    mBranchAdapter = new BranchAdapter(context, rspData);
                    mMListView.setAdapter(mBranchAdapter);
                    ViewUtils.setListViewHeightBasedOnChildren(mMListView);

                    builder.addHeaderView(inflate);

                    // Kept in mBuild so the list item listeners can dismiss the sheet after a
                    // choice.
                    mBuild = builder.build();
                    mBuild.show();
                    //点击事件显示选择
                    mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mBranch.setText(rspData.get(position).getName());
                            mSysNumber = rspData.get(position).getAlliedBankCode();
                            mBuild.dismiss();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parsing errors after unwrapping go to showErrorInfo; no sheet is shown.
                    showErrorInfo(e, mTipDialog);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network failure gives a generic toast and closes the waiting dialog.
                ToastUtil.ToastCenter(context, "服务器异常");
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * Loads every head bank with an empty requestData and shows them in the same searchable sheet
     * as getBeanch; a choice sets mHead and mHeadID.
     */
    private void getCardHead() {
        mTipDialog.show();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("requestData", "");
        PostRequest param = OkGo.post("http://api.example/pmssupportbankinfo/findPSBankInfo.action")
                .params("requestData", "")
                .isMultipart(true)
                ;
        param.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                mTipDialog.dismiss();
                LogUtils.d(s);
                Gson gson = new Gson();
                CardHeadDTO cardHeadDTO;
                try {
                    // A body Gson cannot map to CardHeadDTO gives a toast and stops.
                    cardHeadDTO = gson.fromJson(s, CardHeadDTO.class); //对象
                } catch (Exception e) {
                    ToastUtil.ToastCenter(context, "服务器异常");
                    return;
                }
                final List<CardHeadDTO.ResponseBean.ListBean> rspData = cardHeadDTO.getResponse().getList();
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
                View inflate = View.inflate(context, R.layout.search_layout, null);
                mStation_key_words = inflate.findViewById(R.id.station_key_words);
                //模糊搜索动态改变适配器数据
                mStation_key_words.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Substring match on the bank name against the trimmed query, the same way
                        // the branch search works.
                        final List<CardHeadDTO.ResponseBean.ListBean> data = new ArrayList<>();
                        //遍历总集合
                        for (CardHeadDTO.ResponseBean.ListBean rspdata : rspData) {
                            //判断根据输入框内的数据返回的总集合数据，循环遍历，判断用户输入的搜索key是否包含于遍历的中已有的key
                            //包含于，加入到指定集合中
                            if (rspdata.getBankname().contains(s.toString().trim())) {
                                data.add(rspdata);
                            }
                        }
                        if (data.size() == 0) {
                            ToastUtil.ToastCenter(context, "暂无数据");
                            return;
                        }

                        HeadAdapter adapter = new HeadAdapter(context, data);
                        mMListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        ViewUtils.setListViewHeightBasedOnChildren(mMListView);
                        mMListView.setFocusable(true);
                        mMListView.setClickable(true);
                        //点击事件显示选择
                        mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                hideSoftKey();
                                mHead.setText(data.get(position).getBankname());
                                // A new head bank clears the branch text, since the branch list
                                // depends on mHeadID; filter then asks for a branch again.
                                mBranch.setText("");
                                mHeadID = data.get(position).getBankid();
                                mBuild.dismiss();
                            }
                        });
                    }
                });
                //模糊搜索的搜索返回
                mProvince_search = inflate.findViewById(R.id.province_search);
                //根据data加载总行列表
                mMListView = inflate.findViewById(R.id.lv_search);
                mMListView.setFocusable(true);

                mMListView.setClickable(true);
                // Kept in mItemAdapter; the unfiltered listener below indexes rspData until the
                // text watcher replaces it.
                mItemAdapter = new HeadAdapter(context, rspData);
                mMListView.setAdapter(mItemAdapter);
                ViewUtils.setListViewHeightBasedOnChildren(mMListView);

                builder.addHeaderView(inflate);

                mBuild = builder.build();
                mBuild.show();
                //点击事件显示选择
                mMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Same effect as the filtered listener, minus hiding the keyboard, which
                        // is not open before any typing.
                        mHead.setText(rspData.get(position).getBankname());
                        mBranch.setText("");
                        mHeadID = rspData.get(position).getBankid();
                        mBuild.dismiss();
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtil.ToastCenter(context, "服务器异常");
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * toggleSoftInput flips the keyboard's state; it is only called after typing in the search
     * field, when the keyboard is showing, so the toggle closes it.
     */
    private void hideSoftKey() {
        InputMethodManager imm = (InputMethodManager) ChangeCardActivity.this.getSystemService(ChangeCardActivity.this.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    //从图库中选择照片
    private void choicePhoto(int choice) {
        //保存图片文件
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        // outputImage.jpg is deleted and created again on each pick, so imageUri points at an
        // empty file; gallery results are read from the returned Intent's data Uri and not from
        // this file.
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {

        }
        //将file封装成uri
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, choice);

    }

    //拍照
    private void takePhoto(int choice) {
        // tempImage.jpg is made again before each shot; the camera app writes the full photo into
        // it through EXTRA_OUTPUT, and onActivityResult reads it back through imageUri.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Must run before the file Uri is put into the intent.
        initPhotoError();
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, choice);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraActivity answers with its own result code, not RESULT_OK, so it is handled before
        // the RESULT_OK block; the image is decoded at full size with no compressBitmap, and the
        // card number comes from the returned info.
        if (requestCode == CARD_FROUNT && resultCode == CameraActivity.RESULT_CODE) {
            if (data != null) {
                BankCardInfo info = (BankCardInfo) data.getSerializableExtra("bankcardinfo");
                Bitmap bm = BitmapFactory.decodeFile(info.getImgPath());
                img_frount.setImageBitmap(bm);
                mFrontBase64 = BitmapUtils.bitmapToBase64(bm);
                mCard.setText(info.getNum());

            } else {
                ToastUtil.ToastShort(this, "识别失败");
            }
        }
        // Everything else only counts on RESULT_OK; a cancelled picker or camera changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == CARD_FROUNT_CHOICE) {
                System.out.println("执行=========================");

                // An unreadable pick yields an empty or null path, which gives no bitmap, so the
                // method returns before any field changes.
                String imagePath = getImagePath(data);


                Bitmap bitmap = compressBitmap(imagePath);
                if (bitmap == null) {
                    System.out.println("bitmap=null");
                    return;
                }
                String base64 = BitmapUtils.bitmapToBase64(bitmap);
                img_frount.setImageBitmap(bitmap);
                mFrontBase64 = base64;
                // OCR reads the original file and not the shrunk bitmap; it fills mCard when
                // recognition succeeds.
                scanCardByCC(imagePath);
            }
            // Gallery picks for the scan and the two upload flows go through handleImageOnKitkat,
            // which chooses what to set from the request code.
            if (requestCode == SCAN_1) {
                handleImageOnKitkat(data, requestCode);
            }
            if (requestCode == UPLOAD_BACK_CHOICE) {//反面选择图片上传
                handleImageOnKitkat(data, requestCode);
            }
            if (requestCode == UPLOAD_FROUNT_CHOICE) {//正面选择图片上传
                handleImageOnKitkat(data, requestCode);
            }
            //对于拍照
            if (requestCode == SCAN_0) {
                String imagePath;


                try {
                    File file = new File(new URI(imageUri.toString()));

                    imagePath = file.getPath();
                    // For the scan the bitmap is only decoded to check that the camera wrote a
                    // readable photo; it is neither shown nor stored.
                    Bitmap bitmap = compressBitmap(imagePath);
                    if (bitmap == null) {
                        return;
                    }

                    uplodePhoto(imagePath, SCAN_0);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }


            }
            // Back camera photo: preview and Base64 only, no OCR.
            if (requestCode == UPLOAD_BACK_TAKE) { //反面拍照
                try {
                    File file = new File(new URI(imageUri.toString()));
                    String imagePath = file.getPath();
                    Bitmap bitmap = compressBitmap(imagePath);
                    if (bitmap == null) {
                        return;
                    }

                    String base64 = BitmapUtils.bitmapToBase64(bitmap);
                    img_back.setImageBitmap(bitmap);
                    mBackBase64 = base64;

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            // Front camera photo: preview and Base64, then OCR on the file to fill the card
            // number.
            if (requestCode == UPLOAD_FROUNT_TAKE) { //正面拍照
                try {
                    File file = new File(new URI(imageUri.toString()));
                    String imagePath = file.getPath();
                    Bitmap bitmap = compressBitmap(imagePath);
                    if (bitmap == null) {
                        return;
                    }

                    String base64 = BitmapUtils.bitmapToBase64(bitmap);
                    img_frount.setImageBitmap(bitmap);
                    mFrontBase64 = base64;
                    uplodePhoto(imagePath, UPLOAD_FROUNT_TAKE);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Shows the spinner, runs recognBC on a worker thread so the UI does not block, and switches
     * back to the UI thread to fill mCard or report failure.
     */
    private void scanCardByCC(final String imgPath) {
        showProgressBar();
        //异步识别银行卡
        new Thread() {

            @Override
            public void run() {
                super.run();
                long startTime = System.currentTimeMillis();
                System.out.println(imgPath);
                final BankCardInfo bc = ocrManager.recognBC(imgPath, "/sdcard/abc_img.jpg");
                long endTime = System.currentTimeMillis();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Views may only be touched on the main thread, hence runOnUiThread; any
                        // status other than RECOGN_OK shows a failure toast, and the spinner is
                        // closed in both cases.
                        if (bc.getRecStatus() == OcrManager.RECOGN_OK) {//银行卡识别成功
                            System.out.println(bc.getNum());

                            mCard.setText(bc.getNum());
                        } else {
                            ToastUtil.ToastShort(ChangeCardActivity.this, "识别失败");
                        }
                        dismissDialog();
                    }
                });

            }
        }.start();

    }

    /**
     * Writes the bitmap as JPEG at quality 50 to card.jpg at the root of external storage,
     * creating parent folders if needed, and overwrites any earlier file.
     */
    public static void saveBitmap(Bitmap bitmap) {
        String SDPATH = Environment.getExternalStorageDirectory().getPath();
        try {
            File file = new File(SDPATH, "card.jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //解析图库选取的图片
    private void handleImageOnKitkat(Intent data, int requestCode) {
        // A null Intent means the picker returned nothing, so no field is touched.
        if (data == null) {
            return;
        }
        String imagePath = null;
        Uri uri = data.getData();
        // Finds a file path for the picked Uri in one of three ways: by media id, by downloads id,
        // or by querying a plain content Uri.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:number, e.g. image:42, so the part after
                // the colon becomes the _ID filter against external images.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Downloads ids are numeric and are appended to the public downloads Uri to look
                // up the file's path.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        }

        if (imagePath != null) { //正确获取相册图片
            Bitmap bitmap = compressBitmap(imagePath);

            // A path that does not decode to a bitmap asks the user to pick again.
            if (bitmap == null) {
                ToastUtil.ToastCenter(context, "照片错误，请重新选择！");
                return;
            }
            String base64 = BitmapUtils.bitmapToBase64(bitmap);
            // Front pick: sets preview and Base64, then OCR on the file path.
            if (requestCode == UPLOAD_FROUNT_CHOICE) { //正面图片选择
                img_frount.setImageBitmap(bitmap);
                mFrontBase64 = base64;
                uplodePhoto(imagePath, UPLOAD_FROUNT_CHOICE);

            }
            // Back pick: sets preview and Base64; uplodePhoto does nothing for UPLOAD_BACK_CHOICE,
            // so no OCR runs.
            if (requestCode == UPLOAD_BACK_CHOICE) { //反面图片选择
                img_back.setImageBitmap(bitmap);
                mBackBase64 = base64;
                uplodePhoto(base64, UPLOAD_BACK_CHOICE);
            }
            // Gallery scan reuses SCAN_0 so that uplodePhoto accepts it; preview and Base64 stay
            // as they were.
            if (requestCode == SCAN_1) {
                uplodePhoto(imagePath, SCAN_0);
            }
        }

    }

    /**
     * Builds a new non-cancellable spinner each call and keeps it in dialog, so dismissDialog
     * closes only the latest one.
     */
    private void showProgressBar() {
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在识别。。。");
        dialog.setIndeterminate(false);//设置进度条是否为不明确
        dialog.setCancelable(false);//设置进度条是否可以按退回键取消
        dialog.setCanceledOnTouchOutside(false);//设置点击进度条以外的区域不消失
        dialog.show();

    }

    private void dismissDialog() {
        // Guards against closing before any spinner was created.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Runs OCR only for front-side codes (UPLOAD_FROUNT_TAKE, UPLOAD_FROUNT_CHOICE and SCAN_0) and
     * does nothing for any other code; the first argument goes to recognBC as the image path, and
     * every call that reaches OCR passes a file path.
     */
    private void uplodePhoto(final String base64, int requestcode) {
        if (requestcode == UPLOAD_FROUNT_TAKE || requestcode == UPLOAD_FROUNT_CHOICE || requestcode == SCAN_0) { //上传正面

            showProgressBar();
            //异步识别银行卡
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    long startTime = System.currentTimeMillis();
                    System.out.println(base64);

                    // Same call and result handling as scanCardByCC: worker thread for
                    // recognition, UI thread to set mCard or toast, and the spinner closed either
                    // way.
                    final BankCardInfo bc = ocrManager.recognBC(base64, "/sdcard/abc_img.jpg");
                    long endTime = System.currentTimeMillis();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bc.getRecStatus() == OcrManager.RECOGN_OK) {//银行卡识别成功
                                System.out.println(bc.getNum());
                                mCard.setText(bc.getNum());

                            } else {
                                ToastUtil.ToastShort(ChangeCardActivity.this, "识别失败");
                            }
                            dismissDialog();
                        }
                    });
                }
            }.start();
        }

    }

    /**
     * Drives the SMS button during the wait after a code has been sent.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // On finish the button becomes clickable again with its normal background, ready for a
            // fresh send.
            mCode.setText("重新获取");
            mCode.setClickable(true);
            mCode.setBackgroundResource(R.drawable.get_ver_code_btn_bg);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division truncates, so 42500 ms left shows 42; the button stays unclickable
            // while ticking.
            mCode.setText(millisUntilFinished / 1000 + "秒");
            mCode.setClickable(false);
            mCode.setBackgroundResource(R.drawable.register_get_ver_code_bg);
        }
    }

    /**
     * Decodes the image with its longer side brought near 480 px, using a first pass that reads
     * only the size without loading pixels.
     */
    private Bitmap compressBitmap(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        float width = opt.outWidth;
        float height = opt.outHeight;
        // Each ratio is rounded up and the larger is used, so 1920x1080 gives 4 and 3 and a sample
        // size of 4, about 480x270; images of 480 px or less on both sides keep 1.
        int be_w = (int) Math.ceil(width / 480);
        int be_h = (int) Math.ceil(height / 480);
        opt.inSampleSize = 1;
        if (be_w > 1 || be_h > 1) {
            if (be_w > be_h) {
                opt.inSampleSize = be_w;
            } else {
                opt.inSampleSize = be_h;
            }
        }

        // BitmapFactory only uses power-of-two sample sizes, so a computed 3 acts as 2; a path
        // that cannot be decoded returns null, which every caller checks.
        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        return bitmap;
    }

    /**
     * Resolves a picked image Uri to a file path the same way handleImageOnKitkat does; a null
     * Intent gives "" and an unknown Uri gives null, and both make compressBitmap return null.
     */
    private String getImagePath(Intent data) {
        if (data == null) {
            return "";
        }
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        }
        return imagePath;
    }

    /**
     * Reads the DATA column of the first row the query returns; no cursor or no rows gives null,
     * and the cursor is closed once read.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

            }
            cursor.close();
        }
        return path;
    }

    /**
     * Built during activity construction, so it runs on the main thread; the message code is
     * ignored and any message loads the cities for the stored province, while returning false
     * leaves the Handler's own no-op handling to run.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //根据省份显示市
            showCity(mPosition, mProvinceName);
            return false;
        }
    });

    /**
     * Posts the stored province code in a BaseRequestBean as multipart requestData and lists the
     * returned cities in a sheet; a choice sets the province and city label and mCityCode.
     */
    private void showCity(final int position, final String provinceName) {
        mTipDialog.show();

        CityRequestDTO request = new CityRequestDTO();
        request.setProvinceCode(mProvinceCode);

        BaseRequestBean<CityRequestDTO> cityRequest = new BaseRequestBean<>(request);
        String json = new Gson().toJson(cityRequest);

        PostRequest param = OkGo.post("http://api.example/tsyscity/findByProvinceOne.action")
                .params("requestData", json)

                .isMultipart(true);
        param.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {

                mTipDialog.dismiss();
                LogUtils.d(s);
                Gson gson = new Gson();
                CityBean cityBean;
                try {
                    // A body Gson cannot parse goes to showErrorInfo, and no sheet opens.
                    cityBean = gson.fromJson(s, CityBean.class); //对象
                } catch (Exception e) {
                    showErrorInfo(e, mTipDialog);
                    return;
                }
                cityBean.getResponse().getList();
                final List<CityBean.ResponseBean.ListBean> list = cityBean.getResponse().getList();
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
                // Cities are added in list order, so the tapped position indexes list to fetch the
                // city code.
                for (int i = 0; i < list.size(); i++)
                    builder.addItem(list.get(i).getName());
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // The label joins the province name and the item's tag with a space;
                        // filter and the branch check only test that it is not empty.
                        mProvinceCity.setText(provinceName + " " + tag);
                        mCityCode = list.get(position).getCityCode();
                    }
                }).build().show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                showErrorInfo(e, mTipDialog);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_change_card;
    }


}
