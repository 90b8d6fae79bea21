/*
 * Shows the statement filled from the extras name, eventName and freezeAmount and lets the
 * merchant sign on a SignatureView. Submitting sends the three values, the stored business number
 * and the signature as a Base64 image in one Des3Util-encoded JSON map, and the reply's
 * responseData is decoded the same way before its code and msg are read. Only code "0000" closes
 * the screen.
 */
package com.xy.xsy.activity

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.BaseApplication
import com.xy.xsy.R
import com.xy.xsy.URLManager
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.BitmapUtils
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.SignatureView
import com.xy.xsy.utils.ToastUtil
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

/**
 * 双录签名: the merchant's statement with the event's name and frozen amount, signed by hand and uploaded.
 */
class TakeSignActivity : BaseActivity() {

    override fun initLayout(): Int {
        return R.layout.activity_take_sign
    }

    override fun init() {
        findViewById<TextView>(R.id.top_title).text = "双录签名"
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }
        // Missing extras become empty strings, so the statement and the request never carry null.
        val name = intent.getStringExtra("name") ?: ""
        val eventName = intent.getStringExtra("eventName") ?: ""
        val freezeAmount = intent.getStringExtra("freezeAmount") ?: ""
        findViewById<TextView>(R.id.tv_content).text = getString(R.string.take_sign_statement, name, eventName, freezeAmount)
        val signView = findViewById<SignatureView>(R.id.sign_view)
        signView.setMinWidth(2f)
        signView.setMaxWidth(5f)
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            // An empty pad sends nothing; the toast asks for a signature first.
            if (signView.isEmpty) {
                ToastUtil.ToastShort(context, "请先签名")
                return@setOnClickListener
            }
            mTipDialog.show()
            val map = HashMap<String, String>()
            // The merchant number is read from the application's stored values under
            // business_number.
            map["mercNum"] = BaseApplication.getInstance().get("business_number", "")
            map["name"] = name
            map["eventName"] = eventName
            map["freezeAmount"] = freezeAmount
            map["signImage"] = BitmapUtils.bitmapToBase64(signView.signatureBitmap)
            OkGo.post<String>(URLManager.doubleRecording)
                .params("requestData", Des3Util.encode(Gson().toJson(map)))
                .execute(object : StringCallback() {
                    override fun onSuccess(body: String?, call: Call?, response: Response?) {
                        mTipDialog.dismiss()
                        // Any failure to parse the body, find responseData or decode it lands in
                        // the catch, which reports a server error and returns from onSuccess.
                        val json = try {
                            JSONObject(Des3Util.decode(JSONObject(body).getString("responseData")))
                        } catch (e: Exception) {
                            ToastUtil.ToastShort(context, "服务器异常")
                            return
                        }
                        // The msg is shown for every decoded reply; any code other than "0000"
                        // keeps the screen open so the user can sign again.
                        ToastUtil.ToastShort(context, json.getString("msg"))
                        if (json.getString("code") == "0000") {
                            finish()
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        mTipDialog.dismiss()
                        ToastUtil.ToastShort(context, "服务器异常")
                    }
                })
        }
    }
}
