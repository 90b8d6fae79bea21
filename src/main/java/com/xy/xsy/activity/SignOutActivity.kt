/*
 * Lets the signed-in merchant cancel their user account after confirming by SMS captcha. init sets
 * up the header and the captcha button, then videoCheck looks up the merchant by the business
 * number stored in BaseApplication. Only after that lookup succeeds does et_old hold the decrypted
 * phone on file and bt_change get its click handler, so before then the button does nothing. The
 * captcha request goes to the phone shown in et_old. The cancel request encrypts its JSON body
 * with Des3Util, decrypts the reply the same way, and on code "0000" ends the activity and kills
 * the app process.
 */
package com.xy.xsy.activity

import android.app.AlertDialog
import android.os.Handler
import android.os.Process
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.InfoBean
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_signout.*
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class SignOutActivity : BaseActivity() {
    override fun initLayout(): Int {
        return R.layout.activity_signout
    }

    override fun init() {
        top_title.text = "用户注销"
        top_left.text = "返回"
        top_back.setOnClickListener {
            finish()
        }
        // The lookup is asynchronous, so the captcha listener below is attached before the phone
        // field has been filled.
        videoCheck()
        tv_code.setOnClickListener {
            // An empty phone field stops here, before any request or progress dialog.
            if (et_old.text.toString().isEmpty()){
                ToastUtil.ToastCenter(context, "手机号错误！")
                return@setOnClickListener
            }
            // The button's own label holds the state: any text other than the idle label means a
            // countdown is running, so repeated taps send no further SMS.
            if (tv_code.text.toString() != "获取验证码") return@setOnClickListener
            // Every path dismisses this dialog: onSuccess directly, and the error paths by passing
            // it to showErrorInfo.
            mTipDialog.show()
            val params = HashMap<String, String>()
            params["mobile"] = et_old.text.toString()
            OkGo.post<String>("http://api.example/commsmscaptcha/sms/send.action")
                .params(params).execute(object : StringCallback() {
                    override fun onSuccess(t: String, call: Call, response: Response) {
                        mTipDialog.dismiss()
                        try {
                            var jsonObject = JSONObject(t)
                            var code = jsonObject.get("code") as String
                            val msg = jsonObject.get("msg") as String
                            // The countdown starts only for code "0000", but msg is toasted
                            // whatever the code is.
                            if (code == "0000") {
                                // count down once per second until the code can be requested again
                                var time = 60
                                // Timer ticks on its own background thread, so each tick goes
                                // through runOnUiThread before touching the view.
                                var timer = Timer()
                                var task = object : TimerTask() {
                                    override fun run() {
                                        runOnUiThread {
                                            // With a post-decrement the labels read 60, 59 … 1 on
                                            // the first 60 ticks; the tick at 60 s sees 0,
                                            // restores the idle label and cancels the timer.
                                            if (time == 0) {
                                                tv_code.text = "获取验证码"
                                                timer.cancel()
                                            } else {
                                                tv_code.text = "${time--}秒后获取"
                                            }
                                        }
                                    }
                                }
                                // A delay of 0 shows the first count at once, then one update
                                // every 1000 ms.
                                timer.schedule(task, 0, 1000)
                            }
                            ToastUtil.ToastCenter(context, msg)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            showErrorInfo(e,mTipDialog)
                        }
                    }
                    override fun onError(call: Call, response: Response?, e: Exception) {
                        super.onError(call, response, e)
                        showErrorInfo(e, mTipDialog)
                    }
                })
        }
    }

    private fun videoCheck() {
        val params = HashMap<String, String>()
        // With no stored business number the lookup is sent with an empty mercNum.
        params["mercNum"] =
            BaseApplication.getInstance().get("business_number", "")
        params["telephone"] = "android"
        OkGo.post<String>("https://api.example/merController/findByMercNum.action")
            .params(params).execute(object : StringCallback() {
                override fun onSuccess(t: String, call: Call, response: Response) {
                    try {
                        // Any parse failure, or a null response object when dereferenced, falls
                        // through to the catch below and only shows a toast.
                        val info = Gson().fromJson(t, InfoBean::class.java)
                        if (info.code == "0000") {
                            // The phone comes from the server record, decrypted, so the captcha
                            // and the cancel request both use this number.
                            et_old.text = Des3Util.decode(info.response.corporationPhone)
                            // bt_change is wired only on this success path; a failed lookup leaves
                            // it with no listener.
                            bt_change.setOnClickListener {
                                // Both the phone and the captcha must be non-empty before the
                                // confirmation dialog appears.
                                if (et_old.text.length == 0) {
                                    ToastUtil.ToastCenter(context, "请输入旧密码！")
                                    return@setOnClickListener
                                }
                                if (et_captcha.text.length == 0) {
                                    ToastUtil.ToastCenter(context, "请输入验证码！")
                                    return@setOnClickListener
                                }
                                // Cancelling or pressing the negative button only dismisses the
                                // dialog; nothing is sent.
                                AlertDialog.Builder(this@SignOutActivity).apply {
                                    setCancelable(true)
                                    setTitle("用户注销")
                                    setMessage("请确认是否注销该用户，注销后用户不可使用！")
                                    setPositiveButton("确认") { dialog, which ->
                                        mTipDialog.show()
                                        dialog.dismiss()
                                        val params = HashMap<String, String>()
                                        params["mercNum"] = BaseApplication.getInstance().get("business_number", "")
                                        params["captcha"] = et_captcha.text.toString()
                                        params["userPhone"] = et_old.text.toString()
                                        // Gson turns the three-entry map into a JSON object, which
                                        // is encrypted and sent as a single multipart field named
                                        // requestData.
                                        val json = Gson().toJson(params)
                                        OkGo.post<String>("http://api.example/sysuser/userCancel.action")
                                            .params("requestData", Des3Util.encode(json))
                                            .isMultipart(true).execute(object : StringCallback() {
                                                override fun onSuccess(
                                                    t: String,
                                                    call: Call,
                                                    response: Response
                                                ) {
                                                    println(t)
                                                    mTipDialog.dismiss()
                                                    try {
                                                        // The reply is a JSON envelope whose responseData
                                                        // string is itself encrypted JSON. A missing field
                                                        // or a failed decode throws and is handled by the
                                                        // generic catch below.
                                                        val json = Des3Util.decode(JSONObject(t).getString("responseData"))
                                                        LogUtils.d(json)
                                                        val js = JSONObject(json)
                                                        // The server's msg is shown before the code is
                                                        // checked, so both success and failure messages
                                                        // reach the user.
                                                        ToastUtil.ToastCenter(this@SignOutActivity.context, js.getString("msg"))
                                                        if (js.getString("code") == "0000"){
                                                           // On success the activity finishes and then the
                                                           // whole process is killed after 500 ms, closing the
                                                           // entire app rather than just returning to the
                                                           // previous screen.
                                                           Handler().postDelayed({
                                                               finish()
                                                               Process.killProcess(Process.myPid())
                                                           },500)
                                                        }
                                                    } catch (e: Exception) {
                                                        showErrorInfo(e, mTipDialog)
                                                    }
                                                }

                                                // A network failure shows a fixed message instead of
                                                // the exception and clears the progress dialog.
                                                override fun onError(call: Call, response: Response?, e: Exception) {
                                                    super.onError(call, response, e)
                                                    ToastUtil.ToastCenter(
                                                        this@SignOutActivity.context,
                                                        "服务器连接异常，请稍候再试"
                                                    )
                                                    mTipDialog.dismiss()
                                                }
                                            })
                                    }
                                    setNegativeButton("取消") { dialog, which ->
                                        dialog.dismiss()
                                    }
                                }.create().show()
                            }
                        } else {
                            // For a non-"0000" lookup the server message is shown and the cancel
                            // button stays unwired.
                            ToastUtil.ToastShort(context, info.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.ToastShort(context, "系统异常")
                    }
                }

                // A failed lookup request also leaves bt_change without a listener.
                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    ToastUtil.ToastShort(context, "系统异常")
                }
            })
    }
}
