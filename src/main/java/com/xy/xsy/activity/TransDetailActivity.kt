/*
 * Shows the details of one transaction. init fills the header and the name and amount passed in
 * the intent, then posts the order number to the transaction-detail endpoint while a progress
 * dialog is shown. The callback dismisses the dialog on success and on error. On code "0000" the
 * nested response object fills the time, bank, card, fee, order, status, card type and payout
 * fields, most with their own fallback text; any other code toasts the server's msg. The top-right
 * image opens SignOrderActivity with the same order number, and the response's isPop flag decides
 * whether it is visible.
 */
package com.xy.xsy.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.HideNumberUtil
import com.xy.xsy.utils.ToastUtil

import es.dmoral.toasty.Toasty

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class TransDetailActivity : BaseActivity() {

    override fun initLayout(): Int {
        return R.layout.activity_trans_detail
    }

    override fun init() {
        findViewById<TextView>(R.id.top_left).text = "交易"
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.top_title).text = "交易详情"
        // order, money and name come from the starting intent; order is both the query key sent as
        // mercSysNo and the extra forwarded to SignOrderActivity.
        val order=intent.getStringExtra("order")
        val money=intent.getStringExtra("money")
        val name=intent.getStringExtra("name")
        findViewById<TextView>(R.id.business_name).text=name
        // The amount is shown as received, prefixed with a plus sign and with no number
        // formatting.
        findViewById<TextView>(R.id.trans_money).text="+"+money
        findViewById<ImageView>(R.id.top_right).setImageResource(R.mipmap.sign_bg)
        findViewById<ImageView>(R.id.top_right).setOnClickListener {
            val intent =Intent(this@TransDetailActivity.context,SignOrderActivity::class.java)
            intent.putExtra("order",order)
            startActivity(intent)
        }
        mTipDialog.show()
        OkGo.post<String>("https://pay-service.example/posptransinfo/selectTransSingleDetails.action")
                .params("mercSysNo",order)
                .execute(object :StringCallback(){
                    override fun onSuccess(response: String, call: Call, response1: Response) {
                        LogUtils.d(response)
                        mTipDialog.dismiss()
                        try {
                            val json=JSONObject(response)
                            // get returns Any and == calls equals, so only the string "0000"
                            // matches; a numeric 0000 would fall through to the msg toast.
                            if (json.get("code")=="0000"){
                                val json1=json.get("response") as JSONObject
                                // insert date and time separators into the raw send date
                                val sendDate= StringBuilder(json1.getString("SENDDATE"))
                                // Each index counts the separators already inserted: a raw
                                // YYYYMMDDhhmmss becomes YYYY年MMDDhhmmss, then YYYY年MM月DDhhmmss,
                                // and so on up to YYYY年MM月DD日 hh:mm:ss. The raw value needs at
                                // least 12 characters, or the last insert at 17 is out of range.
                                sendDate.insert(4,"年").insert(7,"月").insert(10,"日")
                                        .insert(11," ").insert(14,":").insert(17,":")
                                findViewById<TextView>(R.id.time).text=sendDate
                                try {
                                    val bankName=json1.getString("BNK_NM")
                                    findViewById<TextView>(R.id.bank_name).text=bankName
                                }catch (e:Exception){
                                    findViewById<TextView>(R.id.bank_name).text="空"
                                }
                                try {
                                    val card=json1.getString("CARD_NO")
                                    // The stored card number is decrypted with Des3Util.decode and
                                    // then passed to hideCardNo with 6 and 4 before display.
                                    findViewById<TextView>(R.id.card_number).text=HideNumberUtil.hideCardNo(6,4,Des3Util.decode(card))
                                }catch (e:Exception){
                                    // If decoding or masking throws, the undecoded value is shown
                                    // instead; if CARD_NO is missing, this getString throws again
                                    // and control goes to the outer catch.
                                    findViewById<TextView>(R.id.card_number).text=json1.getString("CARD_NO")
                                }
                                try {
                                    var fee=json1.get("POUNDAGE").toString()
                                    // toString keeps any JSON type. An empty value shows 空, and
                                    // anything else is prefixed with ￥. Only a missing key reaches
                                    // the catch below.
                                    findViewById<TextView>(R.id.fee).text=if(TextUtils.isEmpty(fee)){"空"} else "￥"+fee
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    findViewById<TextView>(R.id.fee).text="无"
                                }
                                try {
                                    // This local order shadows the intent extra inside the block;
                                    // it is the server's MERC_SYS_NO, not the value that was sent.
                                    val order=json1.get("MERC_SYS_NO").toString()
                                    findViewById<TextView>(R.id.tv_order).text=order
                                }catch (e:Exception){
                                    findViewById<TextView>(R.id.tv_order).text="空"
                                }

                                // SYSERRCODE has no fallback, so a missing key aborts the rest of
                                // the rendering through the outer catch. Any text containing 成功 is
                                // coloured trans_success, and everything else is red.
                                val status=json1.getString("SYSERRCODE")
                                findViewById<TextView>(R.id.trans_status).text=status
                                if (status.contains("成功")){
                                    findViewById<TextView>(R.id.trans_status).setTextColor(
                                            ContextCompat.getColor(context,R.color.trans_success))
                                }else{
                                    findViewById<TextView>(R.id.trans_status).setTextColor(
                                            ContextCompat.getColor(context,R.color.red))
                                }

                                // INVISIBLE keeps the image's space in the header. Only the exact
                                // string "true" shows it, and a missing isPop goes to the outer
                                // catch.
                                if (json1.getString("isPop")=="true"){
                                    findViewById<ImageView>(R.id.top_right).visibility=View.VISIBLE
                                }else{
                                    findViewById<ImageView>(R.id.top_right).visibility=View.INVISIBLE
                                }

                                val card_kind= arrayOf("借记卡","贷记卡", "准贷记卡", "预付费卡")
                                val kind=json1.getString("CRD_TYP")
                                // Only the codes 00, 01 and 02 pick their own label. Any other
                                // value, including an unknown code, falls to index 3; for example
                                // "01" gives card_kind[1].
                                val str=when(kind){
                                    "00" -> {
                                        card_kind[0]
                                    }
                                    "01" -> {
                                        card_kind[1]
                                    }
                                    "02" -> {
                                        card_kind[2]
                                    }
                                    else -> {
                                        card_kind[3]
                                    }
                                }
                                findViewById<TextView>(R.id.card_type).text=str

                                // The payout status uses the same contains-success colouring as
                                // the transaction status, and like it has no fallback if the key
                                // is missing.
                                val pay_status=json1.getString("PAYFORANTHOR")
                                findViewById<TextView>(R.id.pay_status).text=pay_status
                                if (pay_status.contains("成功")){
                                    findViewById<TextView>(R.id.pay_status).setTextColor(
                                            ContextCompat.getColor(context,R.color.trans_success))
                                }else{
                                    findViewById<TextView>(R.id.pay_status).setTextColor(
                                            ContextCompat.getColor(context,R.color.red))
                                }


                            }else{
                                Toasty.info(context,json.getString("msg")).show()
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Any JSONException not caught by a field's own try lands here. Fields
                            // set before the failure keep their values, and later ones are never
                            // filled.
                            ToastUtil.ToastShort(context,"查询失败")
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        mTipDialog.dismiss()
                        ToastUtil.ToastShort(context,"查询失败")
                    }
                })

    }
}
