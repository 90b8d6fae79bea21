/*
 * Shows the outcome of a silent liveness check and submits the captured face image for
 * verification. init reads the result code from the intent. Only RESULT_OK together with non-empty
 * image bytes from SilentLivenessImageHolder leads to uploadData; every other case shows the
 * failure text at once. uploadData sends an encoded JSON request with the merchant's stored
 * details and the Base64 image, then shows the server's message and records videoCheck as "1" or
 * "0" in BaseApplication's storage.
 */
package com.xy.xsy.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.chmpay.liveness.silent.SilentLivenessImageHolder
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.BaseApplication
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.StringTools

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

class VideoResultActivity : BaseActivity() {

    override fun initLayout(): Int {
        return R.layout.activity_video_result
    }

    override fun init() {
        findViewById<Button>(R.id.bt_back).setOnClickListener { finish() }
        // A missing resultCode extra defaults to 0, which is not RESULT_OK (-1), so it takes the
        // failure branch.
        if (intent.getIntExtra("resultCode",0)==Activity.RESULT_OK){
            val buff = SilentLivenessImageHolder.getImageData()
            // A null buffer and an empty buffer are both treated as a failed check, without any
            // request.
            if (null == buff || buff.isEmpty()) {
                findViewById<Button>(R.id.bt_back).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.result_bg).visibility=View.VISIBLE
                findViewById<TextView>(R.id.result).text="活体检测失败"
            } else {
                val bitmap = BitmapFactory.decodeByteArray(buff, 0, buff.size)
                uploadData(bitmap)
            }
        }else{
            println("zhixing---------------------")
            findViewById<Button>(R.id.bt_back).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.result_bg).visibility=View.VISIBLE
            findViewById<TextView>(R.id.result).text="活体检测失败"
        }
    }

    /**
     * The dialog is shown first and dismissed in both callbacks. The back button and result image
     * are made visible only once an outcome is known.
     */
    private fun uploadData(imageData: Bitmap) {
        mTipDialog.show()
        val map=HashMap<String,String>()
        val imageStr = StringTools.bitmapToBase64(imageData)//转换成Base64字符串

        val preferences =BaseApplication.getInstance()
        val mercNum = preferences.get("mercNum", "")//商户号
        map["mercNum"] = mercNum
        // The name and ID number are stored encoded and are decoded here, and the whole map is
        // encoded again before it is sent.
        val corporatname = Des3Util.decode(preferences.get("corporatname", ""))//法人姓名
        map["corName"] = corporatname
        val certNo = Des3Util.decode(preferences.get("id", ""))//法人身份证号
        map["crpIdNo"] = certNo
        // This logs only the key names, and it runs before imageStr is added, so the image key
        // never appears in the log.
        LogUtils.d(map.keys.toString())
        map["imageStr"] = imageStr

        val data = Gson().toJson(map)
        // The whole JSON travels as the single requestData parameter, and the reply mirrors this
        // with an encoded responseData field.
        OkGo.post<String>("https://pay-service.example/pmsmerchantinfo/mercVedioCheck.action")
                .params("requestData",Des3Util.encode(data))
                .execute(object :StringCallback(){
                    override fun onSuccess(data: String?, call: Call?, response: Response?) {
                        mTipDialog.dismiss()
                        // The controls are revealed before parsing, so the user can leave even if
                        // the reply cannot be read.
                        findViewById<Button>(R.id.bt_back).visibility=View.VISIBLE
                        findViewById<ImageView>(R.id.result_bg).visibility=View.VISIBLE
                        LogUtils.d(data)
                        try {
                            val json=JSONObject(data)
                            val resultData=json.getString("responseData")
                            val resultData1= Des3Util.decode(resultData)
                            LogUtils.d(resultData1)
                            val result= JSONObject(resultData1)
                            findViewById<TextView>(R.id.result).text=result.getString("msg")
                            // videoCheck is set to "1" only for code "0000"; any other code stores
                            // "0", while msg is shown either way.
                            if (result.getString("code")=="0000"){
                                BaseApplication.getInstance().set("videoCheck","1")
                            }else{
                                BaseApplication.getInstance().set("videoCheck","0")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A decode or parse failure shows the server-error text but leaves
                            // videoCheck as it was, whereas onError stores "0".
                            findViewById<TextView>(R.id.result).text="服务器异常"
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        mTipDialog.dismiss()
                        findViewById<Button>(R.id.bt_back).visibility=View.VISIBLE
                        findViewById<ImageView>(R.id.result_bg).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.result).text="服务器异常"
                        BaseApplication.getInstance().set("videoCheck","0")
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        setResult(Activity.RESULT_CANCELED)
    }
}
