/*
 * MainActivity is the app's main screen: a two-page ViewPager under a three-tab bar, plus account
 * checks that run on start and on every resume. onCreate must run initDialog before init, because
 * init calls getInfo, which uses mTipDialog and may show videoDialog. getInfo and videoCheck post
 * the stored merchant number to the same lookup endpoint. getInfo also saves profile fields into
 * BaseApplication and shows the day's notice once. When video verification is pending,
 * videoDialog's Yes path queries an encoded endpoint and opens either SignActivity or
 * LiveDetectActivity, whose result onActivityResult passes on to VideoResultActivity.
 */
package com.xy.xsy

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.chmpay.liveness.silent.SilentLivenessImageHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.livedetect.LiveDetectActivity
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.uuch.adlibrary.AdManager
import com.xy.xsy.Bean.InfoBean
import com.xy.xsy.Bean.MessageBean
import com.xy.xsy.Bean.SignBean
import com.xy.xsy.activity.ChangePwbActivity
import com.xy.xsy.activity.D0LimitActivity
import com.xy.xsy.activity.LoginActivity
import com.xy.xsy.activity.MessageActivity
import com.xy.xsy.activity.SignActivity
import com.xy.xsy.activity.VideoResultActivity
import com.xy.xsy.adapter.MainAdapter
import com.xy.xsy.fragment.MainFragment
import com.xy.xsy.fragment.MeFragment
import com.xy.xsy.fragment.TransFragment
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.DoubleClickExitHelper
import com.xy.xsy.utils.MessageDialog
import com.xy.xsy.utils.ScreenSizeUtil
import com.xy.xsy.utils.ToastUtil
import com.xy.xsy.view.ErrorDialog
import com.xy.xsy.view.VideoDialog
import kotlinx.android.synthetic.main.activity_main.*
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

/**
 * Implements View.OnClickListener so the three tab containers share one onClick handler instead of
 * separate lambdas.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Created in init; onKeyDown hands every back key press to it, so it must exist before the
     * first key event.
     */
    private lateinit var mDoubleClickExit: DoubleClickExitHelper
    /**
     * Set to false after a successful liveness result, and back to true when the camera permission
     * is denied, no result bundle arrives, or any other result comes in.
     */
    private var isShowVideoDialog = true
    lateinit var videoAlertDialog: AlertDialog
    /**
     * Filled from the getInfo response. The request methods use local vals of the same name, read
     * from BaseApplication under "business_number", not this field.
     */
    var mercNum = ""
    /**
     * onBackPressed checks isInitialized before using it; onPause relies on its catch block
     * instead.
     */
    private lateinit var adManager: AdManager
    lateinit var videoDialog: VideoDialog
    /**
     * Lets the notice show once per activity instance; getInfo clears it before calling
     * showMess().
     */
    var showMess = true//弹出公告
    /**
     * A non-cancelable loading dialog, so every request that shows it must dismiss it in both
     * onSuccess and onError, or the screen stays blocked.
     */
    lateinit var mTipDialog: QMUITipDialog
    private lateinit var errorDialog: ErrorDialog
    /**
     * Set to an empty string in onCreate; it is only used as a prefix on log lines.
     */
    lateinit var TAG: String

    /**
     * Assigned in onCreate after setContentView; the network callbacks use it for Intents, dialogs
     * and toasts.
     */
    protected lateinit var context: Activity//当前Activity
    lateinit var resource: Resources//当前Activity中的资源
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresco is initialized before setContentView, since Fresco's drawee views need the
        // pipeline set up before they are inflated.
        Fresco.initialize(this)
        setContentView(initLayout())
        context = this
        resource = this.applicationContext.resources
        TAG= ""
        // Order matters: init calls getInfo, which shows mTipDialog and may call showVideoCheck.
        // Both are lateinit fields built here, so swapping these two calls would throw
        // UninitializedPropertyAccessException.
        initDialog()
        init()
        // Any exception from the status bar helpers is only printed, so onCreate still finishes.
        try {
            QMUIStatusBarHelper.translucent(this)//透明头部
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun init() {
        mDoubleClickExit = DoubleClickExitHelper(this)
        ll_home.setOnClickListener(this)
        ll_trans.setOnClickListener(this)
        ll_setting.setOnClickListener(this)
        // The pager has two pages: index 0 is MainFragment and index 1 is MeFragment. The trans
        // tab has no page.
        val list = ArrayList<Fragment>()
        list.add(MainFragment())
        list.add(MeFragment())
        main_vp.adapter = MainAdapter(supportFragmentManager, list)
        main_vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Maps the pager index to the tab index used by changeState and setTop. Swiping to
                // MeFragment gives position 1, which becomes changeState(2), the setting tab;
                // position 0 stays home.
                changeState(if (position == 1) 2 else position)
            }
        })
        message.setOnClickListener {
            startActivity(Intent(context, MessageActivity::class.java))
        }
        getInfo()
    }

    private fun initDialog() {
        mTipDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍等...")
                .create()
        mTipDialog.setCancelable(false)
        mTipDialog.setCanceledOnTouchOutside(false)
        videoDialog = VideoDialog(this)
        videoDialog.setMessageListener(object : VideoDialog.MessageListener {
            // Shows the loader, then sends {"mercNum": value} as JSON encoded by Des3Util.encode
            // in the requestData form field. The reply's responseData string is decoded with
            // Des3Util.decode before it is parsed as a SignBean.
            override fun Yes(name: String?) {
                mTipDialog.show()
                val map = HashMap<String, String>()
                val mercNum = BaseApplication.getInstance().get("business_number", "")
                map["mercNum"] = mercNum
                val json = Gson().toJson(map)
                LogUtils.d(json)
                OkGo.post<String>("http://merchant.example/hxDoubleRecording/getEventInfoByMercNum.action").params("requestData", Des3Util.encode(json)).execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call, response: Response) {
                        mTipDialog.dismiss()
                        try {
                            val responseMsg = JSONObject(s)
                            val responseData = Des3Util.decode(responseMsg.getString("responseData"))
                            LogUtils.d(responseData)
                            val signBean: SignBean = Gson().fromJson(responseData, SignBean::class.java)
                            if (signBean.code == "0000") {
                                // freezeAmount is compared as a string. Only exactly "0" takes the
                                // liveness branch; "0.00", any other amount, or null opens
                                // SignActivity.
                                if (signBean.response.freezeAmount != "0") {//已冻结金额
                                    val intent = Intent(context, SignActivity::class.java)
                                    startActivity(intent)
                                    videoDialog.dismiss()
                                } else {
                                    videoDialog.dismiss()
                                    // Request code 0 here is the code onActivityResult checks
                                    // before it reads the liveness result.
                                    val intent = Intent(context, LiveDetectActivity::class.java)
                                    // initVideoAlert builds the same option bundle, so detector
                                    // settings changed here need the same change there.
                                    val bundle = Bundle()
                                    bundle.putBoolean("isRandomable", true)// 随机顺序
                                    bundle.putString("actions", "01279")
                                    bundle.putString("selectActionsNum", "3")
                                    bundle.putString("singleActionDectTime", "8")
                                    bundle.putBoolean("isWaterable", false)
                                    bundle.putBoolean("openSound", true)
                                    intent.putExtra("comprehensive_set", bundle)
                                    startActivityForResult(intent, 0)
                                }
                            } else {
                                // On a non-"0000" code the server message is toasted and the
                                // dialog is shown again; showVideoCheck does nothing if it is
                                // still visible.
                                ToastUtil.ToastCenter(context, signBean.msg)
                                showVideoCheck()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.ToastShort(context, "服务器异常")
                        }
                    }

                    // On a network failure the loader is dismissed and videoDialog stays in
                    // whatever state it had.
                    override fun onError(call: Call, response: Response?, e: Exception) {
                        super.onError(call, response, e)
                        mTipDialog.dismiss()
                        ToastUtil.ToastShort(context, "服务器异常")
                    }
                })
            }

            // Declining only hides the dialog; the next onResume runs videoCheck again and may
            // show it again.
            override fun No() {
                videoDialog.dismiss()
            }
        })
    }

    fun initLayout(): Int {
        return R.layout.activity_main
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_home -> {
                main_vp.currentItem = 0
                changeState(0)
                setTop(0)
            }
            R.id.ll_trans -> {
                // The trans tab opens TransFragment with an Intent instead of switching pages, so
                // the pager, the radios and the top bar keep their current state.
                startActivity(Intent(context, TransFragment::class.java))
            }
            R.id.ll_setting -> {
                // Setting currentItem fires onPageSelected when the page actually changes, and
                // changeState also calls setTop. The layout work below can therefore run up to
                // three times for one tap.
                main_vp.currentItem = 1
                changeState(2)
                setTop(2)
            }
        }
    }

    /*
    home:0,trans:1,setting:2
     */
    fun setTop(position: Int) {
        // Home (0) shows the top bar and pushes the pager below it; every other value hides the
        // bar.
        if (position == 0) {
            try {
                QMUIStatusBarHelper.setStatusBarLightMode(this)//白色状态栏则需要设置成黑色字体，调用以下方法即可。
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val topHeight = layout_top.measuredHeight
            println(topHeight)
            val params = layout_top.layoutParams as RelativeLayout.LayoutParams
            params.height = layout_top.measuredHeight
            // The status bar was made translucent in onCreate, so content draws under it. The
            // bar's top margin is set to the status bar height to keep it visible.
            params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(context)
            layout_top.layoutParams = params
            layout_top.visibility = View.VISIBLE
            layout_top.invalidate()
            val mainParams = main_vp.layoutParams as RelativeLayout.LayoutParams
            // The pager offset is Dp2Px(45) plus the status bar height. For example, if Dp2Px
            // returns 135 and the status bar is 72px, the pager starts 207px down.
            mainParams.topMargin = ScreenSizeUtil.Dp2Px(context, 45f) + QMUIStatusBarHelper.getStatusbarHeight(context)
            main_vp.layoutParams = mainParams
        } else {
            // With the bar gone, the pager margin is reset to Dp2Px(0) so the page starts at the
            // top.
            layout_top.visibility = View.GONE
            val mainParams = main_vp.layoutParams as RelativeLayout.LayoutParams
            mainParams.topMargin = ScreenSizeUtil.Dp2Px(context, 0f)
            main_vp.layoutParams = mainParams
        }
    }

    /**
     * 状态栏切换
     */
    private fun changeState(position: Int) {
        // Updates the top bar first, then checks exactly one radio and gives the chosen label the
        // title color. The other two labels get the gray rgb(172, 172, 173).
        setTop(position)
        when (position) {
            0 -> {
                radio_home.isChecked = true
                radio_trans.isChecked = false
                radio_setting.isChecked = false
                tab_home.setTextColor(ContextCompat.getColor(context, R.color.title))
                tab_setting.setTextColor(Color.rgb(172, 172, 173))
                tab_trans.setTextColor(Color.rgb(172, 172, 173))
            }
            1 -> {
                radio_home.isChecked = false
                radio_trans.isChecked = true
                radio_setting.isChecked = false
                tab_home.setTextColor(Color.rgb(172, 172, 173))
                tab_trans.setTextColor(ContextCompat.getColor(context, R.color.title))
                tab_setting.setTextColor(Color.rgb(172, 172, 173))
            }
            2 -> {
                radio_home.isChecked = false
                radio_trans.isChecked = false
                radio_setting.isChecked = true
                tab_home.setTextColor(Color.rgb(172, 172, 173))
                tab_trans.setTextColor(Color.rgb(172, 172, 173))
                tab_setting.setTextColor(ContextCompat.getColor(context, R.color.title))

            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键交给双击退出处理
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The helper's return value decides whether the back press is consumed; other keys
            // take the default handling.
            mDoubleClickExit.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    //弹出公告
    fun showMess() {
        // Posts with no parameters, and the reply is parsed as plain JSON without Des3Util, unlike
        // the Yes flow. Only the first notice in the list is shown.
        OkGo.post<String>("http://merchant.example/tsysnoticeinfo/today.action").execute(object : StringCallback() {
            override fun onSuccess(s: String, call: Call, response: Response) {
                LogUtils.d("弹出公告$s")
                // A body that Gson can't parse leaves onSuccess early, so no dialog appears.
                val messageBean = try { Gson().fromJson(s, MessageBean::class.java) } catch (e: Exception) { e.printStackTrace(); return }
                val response = messageBean.response
                // A null or empty notice list means no dialog.
                if (response !== null && response.size != 0) {
                    val messageResponseBean = response[0]
                    val content = messageResponseBean.content
                    val dialog = MessageDialog(context)
                    // The !! throws if the dialog has no window; setGravity is then called inside
                    // its own try.
                    val window = dialog.window!!
                    try {
                        window.setGravity(Gravity.CENTER)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Two leading spaces are added to the text before it is shown.
                    dialog.setContent("  " + content)
                    dialog.show()
                    // The listener is attached after show(); both buttons only dismiss the dialog.
                    dialog.setMessageListener(object : MessageDialog.MessageListener {
                        override fun Yes() {
                            dialog.dismiss()
                        }

                        override fun No() {
                            dialog.dismiss()
                        }
                    })
                }
            }

            override fun onError(call: Call?, response: Response?, e: Exception?) {
                // Failures are only passed to super: no toast, so a failed notice request is
                // silent.
                super.onError(call, response, e)
            }
        })
    }

    fun showVideoCheck() {
        // Guards against stacking a second show() on an already visible dialog. getInfo,
        // videoCheck, the Yes failure path and the permission result all call this.
        if (!videoDialog.isShowing) {
            videoDialog.show()
        }

    }

    override fun onResume() {
        super.onResume()
        // Hides any open video prompt, then asks the server again, so the prompt matches the
        // latest state each time the screen returns. onResume also runs right after onCreate, so
        // on first launch getInfo and videoCheck both send this lookup.
        videoDialog.dismiss()
        videoCheck()
    }

    /**
     * Unlike getInfo, it doesn't show the loader (but dismisses it on reply), and doesn't save
     * profile fields or show the notice. It only re-checks the video and credit card flags.
     */
    private fun videoCheck() {
        val map = HashMap<String, String>()
        val mercNum = BaseApplication.getInstance().get("business_number", "")
        map["mercNum"] = mercNum
        map["telephone"] = "android"
        // The map is sent as plain form fields, with no Des3Util encoding.
        OkGo.post<String>("https://merchant.example/merController/findByMercNum.action").params(map).execute(object : StringCallback() {
            override fun onSuccess(s: String, call: Call, response: Response) {
                mTipDialog.dismiss()
                LogUtils.d(TAG+s)
                try {
                    val infoBean = Gson().fromJson(s, InfoBean::class.java)
                    if (infoBean.code == "0000") {
                        val videoCheck = infoBean.response.videoCheck
                        // A null or empty videoCheck does nothing. "0" shows the video prompt, and
                        // any other value moves on to the credit card flag.
                        if (!TextUtils.isEmpty(videoCheck)) {
                            if (videoCheck == "0") {
                                showVideoCheck()
                            } else {
                                // For example, videoCheck "1" with creditCardCheck "1" shows this
                                // dialog, while creditCardCheck "0" shows nothing.
                                if (infoBean.response.creditCardCheck == "1") {//快捷交易信用卡认证
                                    val builder = AlertDialog.Builder(context)
                                    builder.setIcon(R.drawable.ic_launcher)
                                    builder.setCancelable(false)
                                    builder.setTitle("信用卡认证")
                                    builder.setMessage("您还没有信用卡认证，请先认证！")
                                    // MainActivity stays open behind D0LimitActivity. On return,
                                    // onResume runs this check again, so the dialog comes back
                                    // while the flag is still "1".
                                    builder.setPositiveButton("立刻认证") { a, i ->
                                        a.dismiss() // 关闭dialog
                                        startActivity(Intent(context, D0LimitActivity::class.java))
                                    }
                                    // Leaving verification sends the user to LoginActivity and
                                    // finishes this screen.
                                    builder.setNegativeButton("退出") { a, i ->
                                        a.dismiss() // 关闭dialog
                                        startActivity(Intent(context, LoginActivity::class.java))
                                        finish()
                                    }.show()
                                }
                            }
                        }
                    } else {
                        ToastUtil.ToastShort(context, infoBean.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.ToastShort(context, "系统异常")
                }


            }

            override fun onError(call: Call?, response: Response?, e: Exception?) {
                super.onError(call, response, e)
                mTipDialog.dismiss()
                ToastUtil.ToastShort(context, "系统异常")
            }
        })
    }

    /**
     * 请求用户信息 初始化
     */
    private fun getInfo() {
        // The loader shows before the request, and both callbacks dismiss it.
        mTipDialog.show()
        val map = HashMap<String, String>()
        val mercNum = BaseApplication.getInstance().get("business_number", "")
        map["mercNum"] = mercNum
        map["telephone"] = "android"
        OkGo.post<String>("https://merchant.example/merController/findByMercNum.action").params(map).execute(object : StringCallback() {
            override fun onSuccess(s: String, call: Call, response: Response) {
                mTipDialog.dismiss()
               LogUtils.d(TAG+s)
                try {
                    val infoBean = Gson().fromJson(s, InfoBean::class.java)
                    if (infoBean.code == "0000") {
                        val videoCheck = infoBean.response.videoCheck
                        val crpIdNo = infoBean.response.crpIdNo
                        // Inner try so a failure while storing profile fields doesn't skip the
                        // notice or the video and credit card checks below.
                        try {
                            BaseApplication.getInstance().set("id", crpIdNo)
                            BaseApplication.getInstance().set("corporatname", infoBean.response.corporationName)
                            BaseApplication.getInstance().set("phone", infoBean.response.phone)
                            BaseApplication.getInstance().set("agentNum", infoBean.response.agentnum)
                            BaseApplication.getInstance().set("provinceCity", infoBean.response.provinceCity)
                            BaseApplication.getInstance().set("mercNum", infoBean.response.mercNum)
                            BaseApplication.getInstance().set("settlementname", infoBean.response.settlementname)
                            BaseApplication.getInstance().set("consolidatedSwitch", infoBean.response.consolidatedSwitch)
                            println("权限开关状态===========" + infoBean.response.consolidatedSwitch)
                            // this@MainActivity is needed because the local val mercNum hides the
                            // property of the same name.
                            this@MainActivity.mercNum = infoBean.response.mercNum
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The notice is shown only after a "0000" reply, and only once per
                        // activity instance.
                        if (showMess) {
                            showMess = false
                            showMess()
                        }

                        if (!TextUtils.isEmpty(videoCheck)) {
                            if (videoCheck == "0") {
                                showVideoCheck()
                            } else {
                                if (infoBean.response.creditCardCheck == "1") {//快捷交易信用卡认证
                                    val builder = AlertDialog.Builder(context)
                                    builder.setIcon(R.drawable.ic_launcher)
                                    builder.setCancelable(false)
                                    builder.setTitle("信用卡认证")
                                    builder.setMessage("您还没有信用卡认证，请先认证！")
                                    builder.setPositiveButton("立刻认证") { a, i ->
                                        a.dismiss() // 关闭dialog
                                        startActivity(Intent(context, D0LimitActivity::class.java))
                                    }
                                    builder.setNegativeButton("退出") { a, i ->
                                        a.dismiss() // 关闭dialog
                                        startActivity(Intent(context, LoginActivity::class.java))
                                        finish()
                                    }.show()
                                }
                            }
                        }
                    } else {
                        ToastUtil.ToastShort(context, infoBean.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.ToastShort(context, "系统异常")
                }


            }

            override fun onError(call: Call?, response: Response?, e: Exception?) {
                super.onError(call, response, e)
                mTipDialog.dismiss()
                ToastUtil.ToastShort(context, "系统异常")
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request code 0 matches the requestPermissions call in initVideoAlert. Only the first
        // result, the camera permission, is checked, and both branches show videoDialog again.
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.ToastShort(this, "请先授予相机权限")
                isShowVideoDialog = true
                showVideoCheck()
            } else {
                showVideoCheck()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("onActivityResult")
        // Only a code-0 request with RESULT_OK counts as a liveness result; a cancel, or
        // VideoResultActivity returning under code 1, sets the flag back to true.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            isShowVideoDialog = false
            // If data is null the flag stays false and nothing else happens.
            if (data != null) {
                val bundle = data.getBundleExtra("result")
                if (bundle != null) {
                    val mMove = bundle.getString("mMove")
                    val mRezion = bundle.getString("mRezion")
                    val check_pass = bundle.getBoolean("check_pass")
                    println("check_pass$check_pass")
                    // The image bytes reach VideoResultActivity through this static holder; the
                    // Intent below carries only resultCode.
                    SilentLivenessImageHolder.setmImageData(bundle.getByteArray("pic_result"))
                    videoDialog.dismiss()
                    val intent = Intent(context, VideoResultActivity::class.java)
                    intent.putExtra("resultCode", resultCode)
                    // When VideoResultActivity returns under request code 1, the else branch below
                    // runs and sets the flag to true.
                    startActivityForResult(intent, 1)
                } else {
                    isShowVideoDialog = true
                }
            }
        } else {
            isShowVideoDialog = true
        }
    }

    //是否修改过初始密码
    private fun checkPassword() {
        // Reads the stored password from the private "login" preferences. Only an exact match with
        // "123456" shows the dialog; a missing value reads as empty and is skipped.
        val sp = getSharedPreferences("login", Context.MODE_PRIVATE)
        val pwd = sp.getString("password", "")
        if (!TextUtils.isEmpty(pwd) && pwd == "123456") {
            errorDialog = ErrorDialog(this)
            errorDialog.setTitle("提示")
            errorDialog.setContent("为了您的账户安全，请修改初始密码！")
            errorDialog.setCancelable(false)
            errorDialog.setCanceledOnTouchOutside(false)
            errorDialog.setMessageListener(object : ErrorDialog.MessageListener {
                // Accepting opens ChangePwbActivity; the dialog is neither dismissed here nor in
                // No.
                override fun Yes(name: String) {
                    startActivity(Intent(this@MainActivity, ChangePwbActivity::class.java))
                }

                override fun No() {}
            })
            errorDialog.show()
        }
    }


    /**
     * Builds videoAlertDialog without showing it, so a caller has to call show() on it.
     */
    private fun initVideoAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.drawable.ic_launcher)
        builder.setCancelable(false) //点击对话框以外的区域是否让对话框消失
        builder.setTitle("视频认证")
        builder.setMessage("您还没有视频认证，请先认证!")
        builder.setPositiveButton("立刻认证") { a, i ->
            if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                try {
                    a.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val intent = Intent(context, LiveDetectActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean("isRandomable", true)// 随机顺序
                bundle.putString("actions", "01279")
                bundle.putString("selectActionsNum", "3")
                bundle.putString("singleActionDectTime", "8")
                bundle.putBoolean("isWaterable", false)
                bundle.putBoolean("openSound", true)
                intent.putExtra("comprehensive_set", bundle)
                startActivityForResult(intent, 0)
            } else {
                ActivityCompat.requestPermissions(this@MainActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
            }
        }
        // Declining verification goes back to LoginActivity and closes the main screen.
        builder.setNegativeButton("退出") { a, i ->
            a.dismiss() // 关闭dialog
            startActivity(Intent(this@MainActivity, LoginActivity::class.java))
            finish()
        }
        videoAlertDialog = builder.create()


    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super runs first; the ad dialog is dismissed only if adManager was ever assigned.
        if (::adManager.isInitialized) adManager.dismissAdDialog()
    }

    override fun onPause() {
        super.onPause()
        // Reading an unassigned lateinit adManager throws; the empty catch absorbs that so onPause
        // carries on.
        try {
            if (adManager != null) {
                adManager.dismissAdDialog()
            }
        } catch (e: Exception) {

        }

    }

    companion object {
        /**
         * Process-wide flag on the class, shared by every MainActivity instance and reachable as
         * MainActivity.passwordChanged.
         */
        var passwordChanged = false
    }

}
