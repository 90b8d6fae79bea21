/*
 * Runs the login screen, which collects a person's name and ID-card number, checks them, stores
 * them and then asks for the permissions the next step needs. initView fills the fields from the
 * launching intent and then from saved login values, and wires the listeners. Clicking or typing
 * in the name field shows a drop-down popup and posts a runnable that filters the saved "name/id"
 * history into mSubData, which the adapter displays. A pick from that list comes back through
 * mHandler into handleMessage, which fills both fields. The next button runs validate, an optional
 * project-ID prompt and then onNextOperation.
 */
package com.drabetec.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.drabetec.R;
import com.drabetec.adapter.OptionsAdapter;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.SharedPrefCfgInstance;
import com.drabetec.util.Check;
import com.drabetec.util.CheckPermServer;
import com.drabetec.util.DialogUtil;
import com.drabetec.util.DisplayUtil;
import com.drabetec.util.ToastShow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 应用主页面
 *
 */
public class HomeMainActivity extends BaseActivity implements Handler.Callback, View.OnClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback {

    // 能够选择的身份证/用户名
    private List<String> mDatas, mSubData = new ArrayList<>();
    private EditText mEditName, mEditIdCard;
    /**
     * Built in initView with this activity as its callback. The same handler goes to
     * OptionsAdapter, so list picks arrive in handleMessage, and it is also used to post the
     * filtering runnable.
     */
    private Handler mHandler;
    private FrameLayout mLinLogoBg;
    private Button mBtnNext;
    private ListView mListView;
    private PopupWindow mPopupWindow;
    /**
     * True after a click on the name field, so the runnable lists the whole history. False after
     * typing, so it filters by the typed prefix.
     */
    private boolean isShowAll = false;
    private ImageButton mBtnSetting;
    /**
     * Displays mSubData, the list the runnable rebuilds in place; the adapter is only told to
     * refresh and is never replaced.
     */
    private OptionsAdapter mAdapter;
    // 检查权限工具类
    private CheckPermServer mCheckPermServer;
    private ToastShow mToast;
    private CheckBox mIsRemLonginInfo;

    /**
     * initView must run before the adapter is built, because it creates the mHandler that the
     * adapter receives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);

        initView();
        // 权限管理类, 没有权限回调
        mCheckPermServer = new CheckPermServer(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 设置返回码
                setResult(1);
                finish();
            }
        });
        // 提示工具
        mToast = new ToastShow(this);
//        初始化适配器
        mAdapter = new OptionsAdapter(HomeMainActivity.this, mHandler,
                mSubData);
    }

    /**
     * Clearing the front photo on every return to this screen makes each collection start without
     * an image left over from the previous run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 清空上次获取的照片
        if (CollectInfoInstance.getInstance() != null) {
            CollectInfoInstance.getInstance().setFrontId(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 不要在后台显示Toast
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Runs on every focus gain, not once. This is where view sizes are known, so the popup is
     * rebuilt to the name field's width and the logo area is resized.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // 初始化PopupWindow
            initPopupWindow();

            // Logo背景图适应屏幕尺寸
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mLinLogoBg.getLayoutParams();
            // The logo height is one sixth of the root view plus five pixels. For example, a root
            // height of 1920 gives 1920/3 = 640, 640/2 = 320 and 320+5 = 325.
            linearParams.height = DisplayUtil.getRootView(this).
                    getHeight() / 3 / 2 + 5;
            mLinLogoBg.setLayoutParams(linearParams);

            // 记录屏幕宽高
            if (CollectInfoInstance.getInstance() != null) {
                // The root view's full height and width are stored in the shared collection bean
                // so other screens can read the screen size.
                CollectInfoInstance.getInstance().setsHeight(DisplayUtil.getRootView(this).
                        getHeight());
                CollectInfoInstance.getInstance().setsWidth(DisplayUtil.getRootView(this).
                        getWidth());
            }
        }
    }

    /**
     * Builds the handler and views and fills the fields. Saved login values override the intent
     * extras only when they are non-empty.
     */
    private void initView() {
        mHandler = new Handler(this);
        mEditName = (EditText) findViewById(R.id.edit_name); // 用户名
        mEditIdCard = (EditText) findViewById(R.id.edit_idcard);
        mEditName.setText(getIntent().getStringExtra("name"));
        mEditIdCard.setText(getIntent().getStringExtra("id_card"));
        // 登录历史记录用户名
        if (Check.isNotNullOrEmpty(SharedPrefCfgInstance
                .getInstance().getUserName())) {
            mEditName.setText(SharedPrefCfgInstance
                    .getInstance().getUserName());
            // Clearing focus stops a prefilled field from starting out focused.
            mEditName.clearFocus();
        }
        // 登录历史记录身份证
        if (Check.isNotNullOrEmpty(SharedPrefCfgInstance
                .getInstance().getUserIdcard())) {
            mEditIdCard.setText(SharedPrefCfgInstance
                    .getInstance().getUserIdcard());
            mEditIdCard.clearFocus();
        }
        mBtnNext = (Button) findViewById(R.id.login_btn_next);
        mBtnSetting = (ImageButton) findViewById(R.id.setting);
        // 是否记住登录信息
        mIsRemLonginInfo = (CheckBox) findViewById(R.id.checkBox);
        // The remember-login flag is set to true on every creation. After that, only toggling the
        // checkbox changes it.
        SharedPrefCfgInstance.getInstance().setRemLogin(true);
        mIsRemLonginInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPrefCfgInstance.getInstance().setRemLogin(true);
                } else {
                    SharedPrefCfgInstance.getInstance().setRemLogin(false);
                }
            }
        });
        // The text watcher is attached after the setText calls above, so prefilling the name does
        // not open the history popup.
        mEditName.setOnClickListener(this);
        // 用户名输入框监听事件
        mEditName.addTextChangedListener(textWatcher);
        // next下一步
        mBtnNext.setOnClickListener(this);
        // 配置页面
        mBtnSetting.setOnClickListener(this);
        // Logo背景
        mLinLogoBg = (FrameLayout) findViewById(R.id.logo_bg);
    }

    /**
     * The three checks are independent ifs, each matching one view. A click on the name field
     * shows the popup at once, and the list is filled when the posted runnable runs.
     */
    @Override
    public void onClick(View v) {
        if (v == mEditName) {
            isShowAll = true;
            PopupWindowShowing();
            mHandler.post(runnable);
        }
        // Because of the && order, validate runs only for the next button, and it shows its own
        // toast on failure.
        if (v == mBtnNext && validate()) {
            // 判断项目ID是否为空, 为空则跳出提示框, 连接授权中心配置页面
            if (Check.IsStringNULL(SharedPrefCfgInstance.getInstance().getProjectLicense())) {
                // "Continue" closes the dialog and proceeds without a project ID. "Go to settings"
                // only opens SettingActivity, so the user must press next again afterwards.
                DialogUtil.createNormalDialog(HomeMainActivity.this, "提示", "您未填写项目ID，无法联网检测。是否跳转并设置?", "继续检测",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                onNextOperation();
                            }
                        }, "去设置 ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(),
                                        SettingActivity.class);
                                startActivity(intent);
                            }
                        }).show();
            } else {
                onNextOperation();
            }
        }
        // 配置页面
        if (v == mBtnSetting) {
            startActivity(new Intent(this, SettingActivity.class));
        }
    }

    // 验证参数
    private boolean validate() {
        // Each check stops at the first failure with its own toast: empty name, bad name format,
        // empty ID, then bad ID format. Both values are trimmed before they are checked.
        String username = mEditName.getText().toString().trim();
        if (Check.IsStringNULL(username)) {
            mToast.show(R.string.toast_null_name);
            return false;
        }
        if (!Check.isPersonName(username)) {
            mToast.show(R.string.toast_invalid_name);
            return false;
        }

        String idstring = mEditIdCard.getText().toString().trim();
        if (idstring.equals("")) {
            mToast.show(R.string.toast_null_idcard);
            return false;
        }
        if (!Check.isPersonNO(idstring)) {
            mToast.show(R.string.toast_invalid_idcard);
            return false;
        }
        return true;
    }

    /**
     * 初始化PopwindowList
     */
    private void initPopupWindow() {
        // Builds a new popup around the list view inflated from the options layout, sharing
        // mAdapter, sized to the name field's current width with wrap-content height.
        View vPopWindow = getLayoutInflater().
                inflate(R.layout.options, null);
        // An earlier popup that is still showing is closed before mPopupWindow is replaced, so it
        // does not stay on screen.
        dismissPop();
        mListView = (ListView) vPopWindow.findViewById(R.id.list);
        mListView.setAdapter(mAdapter);
        int width = mEditName.getWidth();
        mPopupWindow = new PopupWindow(vPopWindow, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-focusable popup leaves input focus and the keyboard on the name field, so typing
        // can continue while the list is shown.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(getResources().
                getDrawable(R.drawable.login_input_bg)); // 设置背景图片
    }

    /**
     * 展示PopupWindow
     */
    protected void PopupWindowShowing() {
        // mPopupWindow is null until the first focus gain. The -3 y-offset pulls the list up
        // slightly against the field.
        if (mPopupWindow != null)
            mPopupWindow.showAsDropDown(mEditName, 0, -3);
    }

    // 消失PopupWindow
    private void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();// 关闭
        }
    }

    /**
     * msg.what is the index of the chosen row in mSubData. For example, the entry "Li/1101" splits
     * into the name "Li" and the ID "1101".
     */
    @Override
    public boolean handleMessage(Message msg) {
        int position = msg.what;
        String[] nameAndId = mSubData.get(position).split("/");
        mEditName.setText(nameAndId[0]);
        mEditIdCard.setText(nameAndId[1]);
        // Setting the name fires the text watcher, which shows the popup again. Dismissing it
        // after the setText calls closes that popup.
        dismissPop();
        return false;
    }

    /**
     * 初始化登录历史数据
     */
    private void initDatas() {
        // Login history is one comma-separated string of "name/id" entries. An empty or null
        // string gives an empty list.
        String data = SharedPrefCfgInstance.getInstance().getLoginHis();
        if (!Check.IsStringNULL(data)) {
            mDatas = new ArrayList<String>(Arrays.asList(data.split(",")));
        } else {
            mDatas = new ArrayList<String>();
        }
    }

    /**
     * 获得匹配下的列表
     */
    private void getmDataSub(List<String> data, String value) {
        // The history is reloaded from storage on every call, so matches always reflect the latest
        // saved entries.
        if (mDatas != null) {
            mDatas.clear();
        }
        initDatas(); // 初始化历史数据
        for (int i = 0; i < mDatas.size(); i++) {
            // Each entry is trimmed, then prefix-matched on the whole "name/id" text. For example,
            // the history "Li/1101,Wang/3201" with the prefix "W" yields only "Wang/3201", and an
            // empty prefix matches every entry.
            if (mDatas.get(i).trim().startsWith(value, 0)) {
                // 将startsWith表达式为true数据添加到子列表数据中
                data.add(mDatas.get(i));

            }
        }
    }

    // 动态监听用户名变化，使下拉条匹配相应数据
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing switches to prefix filtering. The popup is shown first, and the posted
            // runnable then refills the list from the new text.
            isShowAll = false;
            PopupWindowShowing();
            mHandler.post(runnable);
        }
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String prefix;
            if (isShowAll) {
                prefix = ""; // 如果点中后prefix没有数据，那么就显示全部的数据
            } else {
                prefix = mEditName.getText().toString(); // 获得输入框的值，为的是让它下拉框中显示相应字串
            }
            // mSubData is cleared in place because the adapter holds this same list object.
            mSubData.clear();
            getmDataSub(mSubData, prefix); // 得到查找到子字串的下拉框数据
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 验证用户名是否通过后操作具体细节，将用户名存入历史记录，设置全局数据初始化
     */
    private void onNextOperation() {
        // With remember-login on, the current values become the saved login and are added to the
        // history in the "name/id" form that handleMessage splits. With it off, the saved login is
        // blanked.
        if (SharedPrefCfgInstance.getInstance().isRemLogin()) {
            SharedPrefCfgInstance.getInstance().setLoginInfo(mEditName.
                    getText().toString(), mEditIdCard.getText().
                    toString());
            SharedPrefCfgInstance.getInstance().setLoginHis(
                    mEditName.getText().toString() + "/" + mEditIdCard.getText().
                            toString());
        } else {
            SharedPrefCfgInstance.getInstance().setLoginInfo("", "");
        }

        // The untrimmed field text goes to the shared collection bean for the later steps.
        CollectInfoInstance.getInstance().
                setName(mEditName.getText().toString());
        CollectInfoInstance.getInstance().
                setIdcard(mEditIdCard.getText().toString());
        // The permission request is the last step, and its outcome arrives in
        // onRequestPermissionsResult.
        mCheckPermServer.permissionSet(this, CheckPermServer.PERMISSION_BODY);
    }

    /**
     * 触屏隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity hides the keyboard of the focused view, if there is
        // one, and then passes on to the default handling.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The missing-permission dialog appears unless the request code is 0 and every permission
        // was granted. Its callback in onCreate sets result 1 and closes the screen.
        if (requestCode != 0 || !mCheckPermServer.hasAllPermissionGranted(grantResults)) {
            mCheckPermServer.showMissingPermissionDialog();
        }
    }
}
