/*
 * Shows the electronic sales slip for one transaction. init sets up the title bar and back button,
 * then calls getSignInfo. getSignInfo posts the order number from the launching Intent to the
 * server, 3DES-encoded. The success callback decodes the responseData field, parses it into a
 * SignOrderBean and, on code "0000", fills the detail views and loads the signature image.
 * Otherwise, or when the request fails, the content root is hidden and a message is shown; the
 * loading dialog opened before the request is dismissed in both callbacks.
 */
package com.xy.xsy.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.Bean.SignOrderBean
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.HideNumberUtil
import com.xy.xsy.utils.ToastUtil
import es.dmoral.toasty.Toasty
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

class SignOrderActivity : BaseActivity() {

    override fun init() {
        findViewById<TextView>(R.id.top_left).text = "交易详情"
        findViewById<LinearLayout>(R.id.top_back).visibility = View.VISIBLE
        //返回按钮监听
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<TextView>(R.id.top_title).text = "电子签购单"
        // The request starts only after the header is set up, so the page shows its titles while
        // the data loads.
        getSignInfo()
    }

    override fun initLayout(): Int = R.layout.activity_singn_order


    private fun getSignInfo() {
        //显示加载提示框
        mTipDialog.show()
        val hashMap = HashMap<String, String>()
        //流水号
        LogUtils.i("流水号" + intent.getStringExtra("order"))
        // The caller must put an "order" extra into the Intent; if it is missing, the !! throws
        // here and no request is sent.
        hashMap["mercSysNo"] = intent.getStringExtra("order")!!
        // The map is turned into JSON text with the single key mercSysNo, and that text, not the
        // map, is what gets 3DES-encoded and sent as the requestData form field.
        val mapjson = Gson().toJson(hashMap)
        //3DES加密
        val param = Des3Util.encode(mapjson)
        LogUtils.d("签购单参数：" + param)
        OkGo.post<String>("http://api.example/posptransinfo/electronicPurchaseOrder.action").params("requestData", param).execute(object : StringCallback() {
            override fun onSuccess(t: String, call: Call?, response: Response?) {
                mTipDialog.dismiss()
                // A failure in reading responseData, decoding it or parsing the JSON ends the
                // callback here with an error toast, and the views stay as they were.
                val signOrderBean = try {
                    LogUtils.d("签购单：" + Des3Util.decode(JSONObject(t).getString("responseData")))
                    val decodeStr = Des3Util.decode(JSONObject(t).getString("responseData"))
                    Gson().fromJson<SignOrderBean>(decodeStr, SignOrderBean::class.java)
                } catch (e: Exception) {
                    Toasty.error(context!!, "网络异常").show()
                    return
                }

                // Only code "0000" counts as success, and the root layout is made visible only in
                // this branch.
                if (signOrderBean.getCode() == "0000") {
                    findViewById<LinearLayout>(R.id.ll_root).visibility = View.VISIBLE
                    val response = signOrderBean.response
                    // The !! on response is the one null check; every field below is read from the
                    // same object.
                    findViewById<TextView>(R.id.merc_name).text = response!!.mercName
                    findViewById<TextView>(R.id.merc_num).text = response.mercNum
                    findViewById<TextView>(R.id.terminal_num).text = response.posNum

                    try {
                        // The call passes 6 and 4 with the card number; if it throws for this
                        // number, the unmasked number is shown instead.
                        findViewById<TextView>(R.id.card_num).text = HideNumberUtil.hideCardNo(6, 4, response.cardNo)
                    } catch (e: Exception) {
                        findViewById<TextView>(R.id.card_num).text = response.cardNo
                    }

                    // Each field gets its own try block, so a failure on one leaves the others
                    // filled; several catch blocks show "无" and some leave the view unchanged.
                    try {
                        findViewById<TextView>(R.id.iss_num).text = response.bnkNum
                    } catch (e: Exception) {
                        findViewById<TextView>(R.id.iss_num).text = "无"
                    }

                    try {
                        findViewById<TextView>(R.id.operator).text = response.operator
                    } catch (e: Exception) {
                        findViewById<TextView>(R.id.operator).text = "无"
                    }

                    try {
                        findViewById<TextView>(R.id.acq_num).text = response.bnkCd
                    } catch (e: Exception) {
                        e.printStackTrace()
                        findViewById<TextView>(R.id.acq_num).text = "无"
                    }

                    try {
                        findViewById<TextView>(R.id.trans_type).text = response.transType
                    } catch (e: Exception) {
                        findViewById<TextView>(R.id.trans_type).text = "无"
                    }

                    try {
                        findViewById<TextView>(R.id.ref_num).text = response.mercSysNo
                    } catch (e: Exception) {

                    }

                    try {
                        findViewById<TextView>(R.id.pzh_num).text = response.seqNo
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        findViewById<TextView>(R.id.batch_num).text = response.batNo
                    } catch (e: Exception) {

                    }

                    try {
                        // The amount is shown as received, with only the "RMB " prefix added and
                        // no formatting.
                        findViewById<TextView>(R.id.amount).text = "RMB " + response.transamt
                    } catch (e: Exception) {

                    }


                    try {
                        val date = response.senddate
                        findViewById<TextView>(R.id.date_time).text = date
                    } catch (e: Exception) {
                        findViewById<TextView>(R.id.date_time).text = response.senddate
                    }
                    try {
                        val url = response.signImagePath
                        // The caption is set before the image load starts, so it shows even when
                        // the URL is empty and no image is requested.
                        findViewById<TextView>(R.id.tv_no_sign).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_no_sign).text = "持卡人签名"
                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(this@SignOrderActivity).load(url).into(findViewById<ImageView>(R.id.sign_img))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        findViewById<TextView>(R.id.tv_no_sign).visibility = View.VISIBLE
                        // If anything in the signature step throws, the caption is replaced with a
                        // failure message.
                        findViewById<TextView>(R.id.tv_no_sign).text = "获取签名失败"
                    }

                } else {
                    findViewById<LinearLayout>(R.id.ll_root).visibility = View.GONE
                    ToastUtil.ToastShort(context!!, signOrderBean.getMsg())
                }
            }

            // On a network or HTTP error the dialog is closed and the content is kept hidden, as
            // in the failure branch of onSuccess.
            override fun onError(call: Call?, response: Response?, e: Exception?) {
                super.onError(call, response, e)
                mTipDialog.dismiss()
                findViewById<LinearLayout>(R.id.ll_root).visibility = View.GONE
                Toasty.error(context!!, "网络异常").show()
            }
        })
    }

}
