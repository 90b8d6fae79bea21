/*
 * Sends a payment request and shows the server's result. init reads a SerializableHashMap from the
 * "data" extra and turns its map into JSON with Gson. It then encrypts the JSON with Des3Util and
 * posts it as requestData while a progress dialog is shown. The reply's responseData is decrypted
 * and parsed: its code, msg and response fields fill pay_code, pay_status and pay_info, and any
 * code other than "0000" swaps in the pay_fail image. A parse failure or network error shows fixed
 * failure texts from resources instead.
 */
package com.xy.xsy.activity

import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.SerializableHashMap
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import java.util.HashMap

class PayResultActivity : BaseActivity() {
    /**
     * Starts empty and is replaced in init by the map carried in the intent.
     */
    private var dataMap: HashMap<String, String> = HashMap()

    override fun init() {

        findViewById<TextView>(R.id.top_title).text = getLabel(R.string.pay_result)

        findViewById<TextView>(R.id.top_left).text = getLabel(R.string.back)

        findViewById<TextView>(R.id.top_left).setOnClickListener { finish() }
        initProgress()
        showProgressDialog("正在上传加密信息", false)

        // The extras must be present (checked with !!), and "data" must be a SerializableHashMap,
        // or the cast throws before any request is made.
        val bundle = intent.extras!!
        val serializableHashMap = bundle.getSerializable("data") as SerializableHashMap
        dataMap = serializableHashMap.map

        val dataStr = Gson().toJson(dataMap)

        // Spaces are removed from the encoded string both in the log line and in the sent
        // parameter, so the value sent has no spaces.
        val encode = Des3Util.encode(dataStr.trim())

        LogUtils.d(TAG + " 加密信息：" + encode.replace(" ", ""))

        OkGo.post<String>("https://api.example/mPosController/consum.action")
            .params("requestData",encode.replace(" ", ""))
            .execute(object : StringCallback() {
                override fun onSuccess(t: String?, call: Call?, response: Response?) {

                    closeProgressDialog()

                    LogUtils.d(t)

                    try {

                        val jsonObject = JSONObject(t)

                        val responseData = Des3Util.decode(jsonObject.getString("responseData"))

                        LogUtils.d(responseData)

                        val response = JSONObject(responseData)

                        val code = response.getString("code")

                        findViewById<TextView>(R.id.pay_code).setText(code)

                        // Only failure changes the image; on "0000" the image set by the layout
                        // stays.
                        if (code!="0000"){
                            findViewById<ImageView>(R.id.pay_img).setImageResource(R.mipmap.pay_fail)
                        }


                        findViewById<TextView>(R.id.pay_info).setText(response.getString("response"))

                        findViewById<TextView>(R.id.pay_status).setText(response.getString("msg"))

                    } catch (e: Exception) {
                        e.printStackTrace()
                        findViewById<TextView>(R.id.pay_info).setText(resource.getString(R.string.pay_fail_info))
                        findViewById<TextView>(R.id.pay_status).setText(resource.getString(R.string.pay_fail_status))
                    }

                }

                // Network errors show the same fixed failure texts as the parse-failure path, but
                // pay_code and the image are left unchanged.
                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    e!!.printStackTrace()
                    closeProgressDialog()
                    findViewById<TextView>(R.id.pay_info).setText(resource.getString(R.string.pay_fail_info))
                    findViewById<TextView>(R.id.pay_status).setText(resource.getString(R.string.pay_fail_status))
                }
            })
    }

    override fun initLayout(): Int {
        return R.layout.activity_pay_result
    }
}
