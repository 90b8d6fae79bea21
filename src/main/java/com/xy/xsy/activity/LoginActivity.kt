/*
 * Runs the merchant login screen. It restores the last phone number, merchant name and merchant
 * number from the "login" preferences. It looks up the merchants tied to a phone number and lets
 * the user pick one from a list dialog. It then posts that merchant number with the password
 * encoded by Des3Util.encode. On a "0000" reply it stores session values in BaseApplication and
 * fetches merchant info, which either opens MainActivity or asks for a photo supplement.
 * businessNumber links the picker, the forgot-password screen and both login requests. Each
 * onResume also asks the app store endpoint for a higher versionCode and offers an update dialog.
 */
package com.xy.xsy.activity

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lidroid.xutils.HttpUtils
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.ResponseInfo
import com.lidroid.xutils.http.callback.RequestCallBack
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.InfoBean
import com.xy.xsy.Bean.LoginBean
import com.xy.xsy.Bean.UpdateBean
import com.xy.xsy.MainActivity
import com.xy.xsy.R
import com.xy.xsy.adapter.LoginAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.StatusBarUtil
import com.xy.xsy.utils.ToastUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Random

import kotlinx.android.synthetic.main.activity_login.*

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

/**
 * Serves as its own listener: TextWatcher for the phone field, item listener for the merchant
 * picker's LoginAdapter, and click listener for every button routed through onClick.
 */
class LoginActivity : BaseActivity(), TextWatcher, LoginAdapter.ItemClickListener, View.OnClickListener {
    /**
     * Update prompt built by showDownDialog; preventDismissDialog works on whatever dialog is
     * stored here.
     */
    private lateinit var mAlertDialog: AlertDialog
    private lateinit var mBuilder: AlertDialog.Builder
    /**
     * Merchant number of the chosen merchant; an empty string means no merchant is chosen. It is
     * set from preferences, from the picker and by nothing else, and the delete icon clears it.
     */
    private var businessNumber = ""
    private val INSTALL = 50

    /**
     * Created once in init and reused; getBusinessList shows it and onLoginListItemClick dismisses
     * it.
     */
    lateinit var listDialog: AlertDialog
    lateinit var mLoginList: RecyclerView
    /**
     * Assigned only when getBusinessList gets a "0000" reply; the adapter receives this same list,
     * so picker positions index into it directly.
     */
    lateinit var responseBean: List<LoginBean.ResponseBean>
    /**
     * Sets up views, click targets and the merchant picker dialog, and refills the form from the
     * last saved login.
     */
    override fun init() {
        // The stored flag falls back to "false"; login writes "true", so after one login attempt
        // the agreement box starts out ticked.
        val service = BaseApplication.getInstance()["service", "false"]
        if (service == "true") {
            cb_service.setChecked(true)
        }
        val d = Date()

        val sdf = SimpleDateFormat("yyyyMMddHHmm")
        val date: String = sdf.format(d)
        // The yyyyMMddHHmm digits run from most to least significant unit, so comparing them as a
        // Long orders times chronologically; a later minute always gives a larger number.
        if (date.toLong() > 202306241305L) {
            tv_mercjoin.visibility = View.VISIBLE
        }
        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏黑色字体图标，
                StatusBarUtil.setStatusBarColor(this, R.color.transparent)
                val decorView = window.decorView
                // Plain assignment replaces any other system UI flags already set on the decor
                // view.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        iv_login.setOnClickListener(this)
        login_business.setOnClickListener(this)
        iv_eye.setOnClickListener(this)
        iv_delete.setOnClickListener(this)
        tv_forget.setOnClickListener(this)
        tv_mercjoin.setOnClickListener(this)


        // 上一次登录保存的信息
        val data = getSharedPreferences("login", Context.MODE_PRIVATE)
        val phone = data.getString("phone", "")
        if (phone!!.isNotEmpty()) {
            login_phone.setText(phone)
        }
        val password = data.getString("password", "")
        if (password!!.isNotEmpty()) {
            login_password.setText(password)
        }
        val business_name = data.getString("business_name", "")
        if (business_name!!.isNotEmpty()) {
            login_business.text = business_name
        }
        // Restoring the number lets the user log in again without reopening the picker.
        val business_number = data.getString("business_number", "")
        if (business_number!!.isNotEmpty()) {
            businessNumber = business_number
        }

        // Mirrors afterTextChanged, which is not yet attached, so filling the phone above neither
        // shows the icon nor starts a lookup.
        if (login_phone.text.isNotEmpty())
            iv_delete.visibility = View.VISIBLE

        // Built once with an inflated RecyclerView as its content; the adapter is swapped in later
        // by getBusinessList.
        listDialog = AlertDialog.Builder(context).create()
        // Inflated with no parent because setView supplies the container.
        var mLoginListView: View = LayoutInflater.from(context).inflate(R.layout.login_dialog, null)
        mLoginList = mLoginListView.findViewById(R.id.login_list)
        mLoginList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        listDialog.setTitle("请选择登录用户")
        listDialog.setView(mLoginListView)
        listDialog.setCancelable(true)

        // Attached after the saved phone is restored, so that restore does not fire an automatic
        // merchant lookup.
        login_phone.addTextChangedListener(this)

        // Both agreement links open WebActivity with a title and a page URL passed as extras.
        tv_service1.setOnClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", "隐私保护政策") //标题
            intent.putExtra("url", "http://merchant-service.example/mercPrivate.html") //url
            startActivity(intent)
        }
        tv_service2.setOnClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", "用户协议") //标题
            intent.putExtra("url", "http://merchant-service.example/mercAgreement.html") //url
            startActivity(intent)
        }

    }


    /**
     * 反射解决监听返回键不消失Dialog
     */
    private fun preventDismissDialog(status: Boolean) {
        try {
            // Reads the private mShowing field declared on the dialog class's superclass. With
            // false, the dialog's dismiss path treats it as already hidden and it stays up; true
            // restores normal dismissal. Any reflection failure is only printed.
            val field = mAlertDialog::class.java.superclass.getDeclaredField("mShowing")
            field.isAccessible = true
            field[mAlertDialog] = status
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_eye -> {//密码明文密文切换
                // Only this exact combination counts as hidden; any other input type switches back
                // to password mode on the next tap.
                if (login_password.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    login_password.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                    // Focus is requested again so the caret stays in the field after the input
                    // type changes.
                    login_password.requestFocus()
                } else {
                    login_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    login_password.requestFocus()
                }

            }
            // Clearing businessNumber with the fields stops a stale merchant from being used.
            // setText on the phone also runs afterTextChanged, which hides this icon.
            R.id.iv_delete -> {
                login_phone.setText("")
                login_business.text = ""
                login_password.setText("")
                businessNumber = ""
            }
            R.id.tv_forget -> {
                // Both the shown name and the stored number must be present; a name restored
                // without a number sends the user back to the picker.
                if (login_business.text.toString()=="") {
                    ToastUtil.ToastCenter(context,"请先选择要修改密码的用户")
                    return
                }
                if (businessNumber.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请重新选择用户")
                    return
                }
                var intent = Intent(context, ForgetPwdActivity::class.java)
                // Extra keys are spelled as ForgetPwdActivity reads them and must stay in step
                // with it.
                intent.putExtra("buniss_num", businessNumber)
                intent.putExtra("buniss_name", login_business.text.toString())
                intent.putExtra("phone", login_phone.text.toString().trim())
                startActivity(intent)
            }
            R.id.login_business -> {
                // The merchant lookup is keyed by phone, so an empty phone stops it here.
                if (login_phone.text.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请输入手机号")
                    return
                }
                getBusinessList()
            }

            R.id.iv_login -> {

                // Checks run in order: agreement, phone, password, merchant name; the first
                // failure shows its toast and ends the click.
                if (!cb_service.isChecked) {
                    ToastUtil.ToastCenter(this, "请勾选协议")
                    return
                }
                if (login_phone.text.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请输入手机号")
                    return
                }
                if (login_password.text.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请输入密码")
                    return
                }
                if (login_business.text.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请选择用户")
                    return
                }

                // Preferences are written before the businessNumber check below, so even a blocked
                // attempt saves the phone and merchant name.
                val edit = getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                edit.putString("phone", login_phone.text.toString().trim())
                try {
                    edit.remove("password")
                } catch (e: Exception) {

                }

                edit.putString("business_number", businessNumber)
                edit.putString("business_name", login_business.text.toString().trim())
                edit.apply()
                // Checked apart from the name because the name can be filled while the number is
                // empty.
                if (businessNumber.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请选择用户")
                    return
                }
                // Marks the agreement as accepted so init ticks the box next time.
                BaseApplication.getInstance()["service"] = "true"
                // mTipDialog comes from BaseActivity; every callback below dismisses it before
                // acting on the reply.
                mTipDialog.show()
                println("https://merchant-service.example/merController/loginMerUser.action")
                println(businessNumber)
                // Multipart post; "telephone" always carries the literal "android", while the
                // password is trimmed and encoded before sending.
                OkGo.post<String>("https://merchant-service.example/merController/loginMerUser.action")
                    .params("mercNum", businessNumber)
                    .isMultipart(true)
                    .params("passWord", Des3Util.encode(login_password.text.toString().trim()))
                    .params("telephone",   "android")
                    .execute(object : StringCallback() {
                        override fun onSuccess(s: String, call: Call?, response: Response) {
                            LogUtils.d(s)
                            mTipDialog.dismiss()
                            // A body that is not JSON ends the flow with a server-error toast.
                            val json = try {
                                JSONObject(s)
                            } catch (e: Exception) {
                                ToastUtil.ToastCenter(context, "服务器异常")
                                return
                            }
                            if (json.getString("code") == "0000") {
                                // Session values are saved before the info request;
                                // "phone"/"mobile" and "business_number"/"num" hold the same
                                // values under two keys.
                                BaseApplication.getInstance()["business_number"] = businessNumber
                                BaseApplication.getInstance()["phone"] = login_phone.text.toString()
                                BaseApplication.getInstance()["mobile"] = login_phone.text.toString()
                                BaseApplication.getInstance()["num"] = businessNumber
                                BaseApplication.getInstance()["business_name"] = login_business.text.toString()

                                // The second request reads merchant details to decide where the
                                // user goes after a successful login.
                                mTipDialog.show()
                                OkGo.post<String>("https://merchant-service.example/merController/findByMercNum.action")
                                    .params("mercNum", businessNumber)
                                    .execute(object : StringCallback() {
                                        override fun onSuccess(
                                            s: String?,
                                            call: Call?,
                                            response: Response?
                                        ) {
                                            println(s)
                                            mTipDialog.dismiss()
                                            val gson = Gson()
                                            // A reply Gson cannot map to InfoBean shows a
                                            // system-error toast and stops.
                                            val bean = try {
                                                gson.fromJson(
                                                    s,
                                                    InfoBean::class.java
                                                ) as InfoBean
                                            } catch (e: Exception) {
                                                ToastUtil.ToastShort(context, "系统异常")
                                                return
                                            }
                                            if (bean.code == "0000") {
                                                println(bean.response.isSupplementImage)
                                                // "yes" shows a non-cancelable prompt and keeps this
                                                // screen open. Any other value opens MainActivity
                                                // and finishes this one, so back does not return to
                                                // login.
                                                if (bean.response.isSupplementImage == "yes") {
                                                    var alertDialog=AlertDialog.Builder(context)
                                                    alertDialog.setCancelable(false)
                                                    alertDialog.setTitle("提示")
                                                    alertDialog.setMessage("碰一碰商户入网，请做图片补充。")
                                                    alertDialog.setPositiveButton("图片补充",object :DialogInterface.OnClickListener{
                                                        override fun onClick(
                                                            dialog: DialogInterface?,
                                                            which: Int
                                                        ) {
                                                            dialog!!.dismiss()
                                                            val intent = Intent(
                                                                this@LoginActivity,
                                                                FixPhotoActivity::class.java
                                                            )
                                                            // FixPhotoActivity is told the request comes from
                                                            // login and which merchant to supplement.
                                                            intent.putExtra("type","login")
                                                            intent.putExtra("mercNum", businessNumber)
                                                            startActivity(intent)
                                                        }

                                                    })

                                                    alertDialog.setNegativeButton("取消",object :DialogInterface.OnClickListener{
                                                        override fun onClick(
                                                            dialog: DialogInterface?,
                                                            which: Int
                                                        ) {
                                                            // Cancel only closes the prompt, leaving the user on
                                                            // the login screen.
                                                            dialog!!.dismiss()
                                                        }

                                                    }).show()

                                                } else {
                                                    startActivity(
                                                        Intent(
                                                            context,
                                                            MainActivity::class.java
                                                        )
                                                    )
                                                    finish()
                                                }

                                            } else {
                                                ToastUtil.ToastShort(context, bean.msg)
                                            }
                                        }

                                        override fun onError(
                                            call: Call?,
                                            response: Response?,
                                            e: Exception?
                                        ) {
                                            super.onError(call, response, e)
                                            mTipDialog.dismiss()
                                            ToastUtil.ToastShort(context, "系统异常")
                                        }

                                    })

                            } else if (json.getString("msg") == "信息错误") {
                                // This exact message means the server rejected the merchant and
                                // phone pairing, so the user is asked to pick again; other
                                // messages are shown as they come.
                                ToastUtil.ToastCenter(context, "请重新选择用户")
                            } else {
                                ToastUtil.ToastCenter(context, json.getString("msg"))
                            }
                        }

                        // Transport failures from the login post show the same server-error toast
                        // as an unreadable body.
                        override fun onError(call: Call?, response: Response?, e: Exception?) {
                            super.onError(call, response, e)
                            mTipDialog.dismiss()
                            ToastUtil.ToastCenter(context, "服务器异常")
                        }
                    })

            }
            R.id.tv_mercjoin -> {
                startActivity(Intent(context, MerchantsJoinActivity::class.java))
            }
            else -> {
            }
        }
    }


    /**
     * Positions come from the LoginAdapter built on responseBean, so they index the same list.
     */
    override fun onLoginListItemClick(position: Int) {

        if (responseBean.isEmpty()) return
        login_business.text = responseBean[position].mercName
        businessNumber = responseBean[position].mercNum
        // Dismissed only if showing, as the picker can also be reached while it is already closed.
        if (listDialog.isShowing) {
            listDialog.dismiss()
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    /**
     * The lookup runs whenever the phone reaches exactly 11 characters, whether typed or pasted,
     * and again if the text returns to 11. Any other length clears the merchant name and password
     * but leaves businessNumber; the empty name then blocks login until a merchant is picked
     * again.
     */
    override fun afterTextChanged(s: Editable) {
        if (login_phone.text.length == 11) {
            getBusinessList()
        } else {
            login_business.text = ""
            login_password.setText("")
        }

        // Reads s, which is the phone field's text, to drive the delete icon.
        if (s.toString().isEmpty()) {
            login_business.text = ""
            login_password.setText("")
            iv_delete.visibility = View.GONE
        } else {
            iv_delete.visibility = View.VISIBLE
        }
    }

    /**
     * 按手机号查询可登录的商户
     */
    private fun getBusinessList() {
        // Shared by the merchant button and the phone watcher; the tip dialog covers the request.
        mTipDialog.show()
        OkGo.post<String>("http://merchant-service.example/merController/findMerByPhone.action")
            .params("telephone",   "android")
            .params("phone", login_phone.text.toString().trim())
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onSuccess(s: String, call: Call, response: Response) {
                        mTipDialog.dismiss()
                        LogUtils.d(s)
                        try {
                            val gson = Gson()
                            val loginBean =
                                gson.fromJson(s, LoginBean::class.java) as LoginBean
                            // Only a "0000" reply replaces the list and adapter; an empty list
                            // shows a toast, blanks the fields and returns before the picker
                            // opens.
                            if (loginBean.code == "0000") {
                                responseBean = loginBean.response
                                if (responseBean.isEmpty()) {
                                    ToastUtil.ToastCenter(context, "没有用户")
                                    login_business.text = ""
                                    login_password.setText("")
                                    return
                                }
                                val adapter = LoginAdapter(context, responseBean)
                                // Item clicks come back to onLoginListItemClick on this activity.
                                adapter.mItemClickListener = this@LoginActivity
                                mLoginList.adapter = adapter
                            }
                            if (!listDialog.isShowing) {
                                listDialog.show()
                            }
                        } catch (e: Exception) {
                            // Any parse or mapping failure lands here as a data-error toast.
                            e.printStackTrace()
                            ToastUtil.ToastCenter(context, "数据异常")
                        }
                    }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    // Passes the error and the tip dialog to BaseActivity's showErrorInfo.
                    showErrorInfo(e!!,mTipDialog)

                }
            })
    }

    /**
     * Layout that supplies the synthetic view properties used throughout.
     */
    override fun initLayout(): Int {
        return R.layout.activity_login
    }

    /**
     * Asks for storage, camera, fine location and phone state in a single request with request
     * code 0.
     */
    private fun checkPermission() {

        ActivityCompat.requestPermissions(

            context, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            ), 0
        )
    }

    /**
     * 检验更新
     */
    private fun updateApp() {
        // Request values travel as a form map; the update dialog shows only on a "0000" reply.
        val params = HashMap<String, String>()
        params["type"] = "3"
        params["telephone"] = "android"
        OkGo.post<String>("http://merchant-service.example/appstore/info.action")
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(s: String, call: Call, response: Response) {
                    LogUtils.d(s)

                    try {
                        val bean =
                            Gson().fromJson(s, UpdateBean::class.java) as UpdateBean
                        if (bean.code == "0000") {
                            val responseBean =
                                bean.response
                            val appBean = responseBean.app
                            // Only a strictly higher server code prompts; for example, installed
                            // 12 with server 13 shows the dialog, while 12 against 12 does
                            // nothing.
                            if (appBean.versionCode > versionCode) {
                                showDownDialog(appBean)
                            }
                        }
                    } catch (e: Exception) {
                        // Mapping failures are printed, and the tip dialog is dismissed in case it
                        // is showing.
                        e.printStackTrace()
                        mTipDialog.dismiss()
                    }

                }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    mTipDialog.dismiss()
                }
            })
    }

    /**
     * 弹出下载框
     */
    private fun showDownDialog(appBean: UpdateBean.ResponseBean.AppBean) {
        // A local builder is used on each call, so every prompt starts from fresh settings.
        val mBuilder = AlertDialog.Builder(this)
        mBuilder.setTitle("更新")
        mBuilder.setCancelable(false)
        val sb = StringBuilder()
        sb.append("发现新版本 v" + appBean.versionName + "（使用移动网络升级将产生数据流量）\n")
        sb.append("\n")
        sb.append("*" + appBean.content)
        mBuilder.setMessage(sb)
        // A "0" flag adds a dismiss button; with any other flag and setCancelable(false), updating
        // is the only way out.
        if (appBean.flag == "0") {
            mBuilder.setNegativeButton("下次再说") { dialog, which -> dialog.dismiss() }
        }
        mBuilder.setPositiveButton(
            "立即更新"
        ) { dialog, _ ->
            val url = appBean.url
            LogUtils.d(url)
            dialog.dismiss()

            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse(url)
            intent.data = content_url
            startActivity(intent)
        }

        // Each call replaces the stored dialog; a freshly created dialog is never showing, so show
        // always runs.
        mAlertDialog = mBuilder.create()
        if (!mAlertDialog.isShowing) {
            mAlertDialog.show()
        }
    }

    /**
     * Runs on every resume, so coming back from another screen checks for updates again.
     */
    override fun onResume() {
        super.onResume()
        updateApp()
    }

    /**
     * Reads PackageInfo.versionCode for this package. A failed lookup gives 0, so any positive
     * server code would prompt an update.
     */
    val versionCode: Int
        get() {
            var versionCode = 0
            val pm = context.packageManager
            try {
                val pi = pm.getPackageInfo(context.packageName, 0)
                versionCode = pi.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionCode
        }

    private lateinit var pdialog: ProgressDialog

    private fun downloadAPKFile(url: String) {
        // The file name is the text between the last "/" and the last ".", plus ".apk"; for
        // example, ".../files/v2.1.apk" gives "v2.1.apk".
        val fileName =
            url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")) + ".apk"
        val utils = HttpUtils()
        utils.download(
            url,
            "/sdcard/download/$fileName", false, true, object : RequestCallBack<File?>() {

                // The progress dialog is created here at download start, so the callbacks below
                // run only after pdialog exists.
                override fun onStart() {
                    pdialog = ProgressDialog(context, ProgressDialog.STYLE_SPINNER)
                    pdialog.setIcon(android.R.drawable.stat_sys_download)
                    pdialog.setTitle("下载中...")
                    pdialog.setCancelable(false)
                    pdialog.max = 100
                    pdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    pdialog.show()
                }

                override fun onLoading(total: Long, current: Long, isUploading: Boolean) {
                    // Scales bytes to a 0–100 value; for example, 2,500,000 of 10,000,000 bytes
                    // gives 25.
                    pdialog.progress = (current * 100 / total).toInt()
                }

                override fun onFailure(error: HttpException, msg: String) {
                    pdialog.dismiss()
                    ToastUtil.ToastCenter(context, "服务器异常")
                }

                // The install path is rebuilt from the external storage root plus "/download/" and
                // the same file name used as the download target.
                override fun onSuccess(responseInfo: ResponseInfo<File?>) {
                    pdialog.dismiss()
                    doInstall(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/download/" + fileName
                    )
                }
            })
    }

    /**
     * Opens the package installer on the given APK file path.
     */
    fun doInstall(apkFilePath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // From API 24 a file URI cannot be shared with another app, so a FileProvider content URI
        // is used with read permission granted. The authority must match a provider declared for
        // the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //判读版本是否在7.0以上
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val uri: Uri =
                FileProvider.getUriForFile(
                    context,
                    "com.lzy.okgo.fileProvider",
                    File(apkFilePath)
                )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(File(apkFilePath)),
                "application/vnd.android.package-archive"
            )
            // Older versions take a plain file URI and start the installer in a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * Builds a string of length random decimal digits, each 0–9; for example, 4 might give "0371",
     * and 0 gives an empty string.
     */
    private fun getRandom(length: Int): String? {
        val random = Random()
        var str = ""
        for (i in 0 until length) {
            val r = random.nextInt(10)
            str += r.toString()
        }
        return str
    }


}
