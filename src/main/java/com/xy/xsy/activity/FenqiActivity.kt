/*
 * Runs an instalment-payment screen: the user picks a bank and enters an amount, fetches the
 * instalment counts and their fees, then submits card details and polls for the outcome. Every
 * server call builds a HashMap, turns it into JSON with Gson, passes it through Des3Util.encode as
 * the requestData form field, and runs the reply's responseData through Des3Util.decode before
 * parsing it. bankCode, tv_number and tv_fee are state shared by the three click handlers.
 * Changing the amount or the bank clears the count and the fee, so the terms query has to be run
 * again before a submit. An accepted submission passes the returned number to getResult, which
 * re-posts itself on a Handler until a URL arrives or its retry count runs out.
 */
package com.xy.xsy.activity

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIListPopup
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.FenqiFeeBean
import com.xy.xsy.Bean.FenqiHeadBean
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.DeviceIDUtil
import com.xy.xsy.utils.ToastUtil
import java.text.DecimalFormat
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_fenqi.*
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

class FenqiActivity : BaseActivity() {
    /**
     * Created by initWaitDialog during init. getResult uses its isShowing state to tell a first
     * call from a retry, so only the polling flow should show or hide it.
     */
    lateinit var mWaitDialog: QMUITipDialog

    /**
     * Stays empty until a bank is picked from the popup. Both the terms query and the submit
     * refuse to run while it is empty, and its value is sent as wapBankCode.
     */
    var bankCode: String = ""
    /**
     * Counts how many times getResult has re-entered while the wait dialog was up. It is reset to
     * 0 on a fresh call and again when polling gives up.
     */
    var resultCount = 0
    override fun initLayout(): Int {
        return R.layout.activity_fenqi
    }

    /**
     * initWaitDialog is called here, before any click handler can reach getResult, because
     * getResult reads the lateinit mWaitDialog at once.
     */
    override fun init() {
        top_back.setOnClickListener {
            finish()
        }
        top_title.text = resource.getString(R.string.fenqi)
        top_left.text = resource.getString(R.string.main)
        top_right.visibility = View.VISIBLE

        top_right_result.visibility = View.VISIBLE
        top_right_result.setOnClickListener {
            val intent = Intent(context, FenqiDetailActivity::class.java)
            startActivity(intent)
        }
        // The bottom sheet adds no list items, so its only content is the inflated fee layout used
        // as the header.
        top_right.setOnClickListener {
            val builder = QMUIBottomSheet.BottomListSheetBuilder(context)
            val inflate = layoutInflater.inflate(R.layout.fenqi_fee_layout, null)
            builder.addHeaderView(inflate)
            builder.build().show()
        }
        // Every edit to the amount clears the chosen count and fee, because they were quoted for
        // the old amount. bt_check rejects an empty tv_number or tv_fee, so the user must query
        // the terms again.
        et_money.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tv_number.text = ""
                tv_fee.text = ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        initWaitDialog()
        // The bank-list query sends only the merchant number, read from BaseApplication with an
        // empty default.
        tv_head.setOnClickListener {
            mTipDialog.show()
            val hashMap = HashMap<String, String>()
            val merNum: String = BaseApplication.getInstance()["business_number", ""]
            hashMap["mercNum"] = merNum

            val toJson = Gson().toJson(hashMap)
            LogUtils.d(toJson)
            OkGo.post<String>("http://pay-gateway.example/HuiFuAbutment/getWapPayBank.action")
                    .params("requestData", Des3Util.encode(toJson))
                    .execute(object : StringCallback() {
                        override fun onSuccess(response: String, call: Call?, response2: Response?) {
                            mTipDialog.dismiss()
                            val fromJson = try {
                                val jsonObject = JSONObject(response)
                                val decode = Des3Util.decode(jsonObject.getString("responseData"))
                                LogUtils.d(decode)

                                Gson().fromJson(decode, FenqiHeadBean::class.java)
                            } catch (e: Exception) {
                                showErrorInfo(e, mTipDialog)
                                return
                            }
                            // "0000" is the success code for this query. Any other code shows the
                            // server's msg and opens no popup.
                            when (fromJson.code) {
                                "0000" -> {
                                    // Names are added in the same order as the response, so the
                                    // popup position indexes straight back into fromJson.response
                                    // to find the matching wap_bank_code.
                                    val list = mutableListOf<String>()
                                    fromJson.response.forEach {
                                        list.add(it.wap_bank_name)
                                    }
                                    val adapter = ArrayAdapter(context, R.layout.custom_list_item_1, list)
                                    val listPopup: QMUIListPopup
                                    listPopup = QMUIListPopup(context, QMUIListPopup.DIRECTION_NONE, adapter)
                                    listPopup.create(QMUIDisplayHelper.dp2px(context, 300), QMUIDisplayHelper.dp2px(context, 400), AdapterView.OnItemClickListener { _, _, position, _ ->
                                        tv_head.text = fromJson.response[position].wap_bank_name
                                        bankCode = fromJson.response[position].wap_bank_code
                                        // A new bank clears the count and fee, since these were
                                        // quoted for the previous bank.
                                        tv_number.text=""
                                        tv_fee.text = ""
                                        listPopup.dismiss()
                                    })
                                    listPopup.setOnDismissListener { }
                                    listPopup.setAnimStyle(QMUIListPopup.ANIM_AUTO)
                                    listPopup.setPreferredDirection(QMUIListPopup.DIRECTION_BOTTOM)
                                    listPopup.setPositionOffsetYWhenBottom(-35)
                                    listPopup.show(tv_head)
                                }
                                else -> {
                                    ToastUtil.ToastCenter(context, fromJson.msg)
                                }
                            }

                        }

                        override fun onError(call: Call?, response: Response?, e: Exception?) {
                            super.onError(call, response, e)
                            showErrorInfo(e!!, mTipDialog)
                        }
                    })
        }

        // This only checks that the amount field is not empty. The amount is sent exactly as
        // typed, while the submit reformats it to two decimals.
        tv_number.setOnClickListener {
            val length = et_money.text.toString().length
            when {
                length == 0 -> {
                    ToastUtil.ToastCenter(context, "请输入分期交易额")
                    return@setOnClickListener
                }
                bankCode.isEmpty() -> {
                    ToastUtil.ToastCenter(context, "请选择银行")
                    return@setOnClickListener
                }
                else -> {
                    mTipDialog.show()
                    val hashMap = HashMap<String, String>()
                    val merNum: String = BaseApplication.getInstance()["business_number", ""]
                    hashMap["mercNum"] = merNum
                    hashMap["wapBankCode"] = bankCode
                    hashMap["transAmount"] = et_money.text.toString()
                    val toJson = Gson().toJson(hashMap)
                    LogUtils.d(toJson)
                    OkGo.post<String>("http://pay-gateway.example/HuiFuAbutment/getWapPayNumberAndFee.action")
                            .params("requestData", Des3Util.encode(toJson))
                            .execute(object : StringCallback() {
                                override fun onSuccess(response: String, call: Call?, response2: Response?) {
                                    mTipDialog.dismiss()
                                    val fromJson = try {
                                        val jsonObject = JSONObject(response)
                                        val decode = Des3Util.decode(jsonObject.getString("responseData"))
                                        LogUtils.d(decode)

                                        Gson().fromJson(decode, FenqiFeeBean::class.java)
                                    } catch (e: Exception) {
                                        showErrorInfo(e, mTipDialog)
                                        return
                                    }
                                    when (fromJson.code) {
                                        "0000" -> {
                                            val list = mutableListOf<String>()
                                            fromJson.response.forEach {
                                                // Each option shows wapDivideNum as its label. The
                                                // same text is written into tv_number when an option
                                                // is picked.
                                                list.add(it.wapDivideNum)
                                            }
                                            val adapter = ArrayAdapter(context, R.layout.custom_list_item_1, list)
                                            val listPopup: QMUIListPopup
                                            listPopup = QMUIListPopup(context, QMUIListPopup.DIRECTION_NONE, adapter)
                                            listPopup.create(QMUIDisplayHelper.dp2px(context, 300), QMUIDisplayHelper.dp2px(context, 400), AdapterView.OnItemClickListener { _, _, position, _ ->
                                                tv_number.text = fromJson.response[position].wapDivideNum
                                                // The fee is wrapped in ￥ and 元 for display, and the
                                                // submit strips both back off. The format here and
                                                // the stripping in the submit must stay in step. For
                                                // example, a fee of 36.00 is shown as ￥36.00元 and
                                                // sent as 36.00.
                                                tv_fee.text = "￥" + fromJson.response[position].wapPayFee + "元"
                                                listPopup.dismiss()
                                            })
                                            listPopup.setOnDismissListener { }
                                            listPopup.setAnimStyle(QMUIListPopup.ANIM_AUTO)
                                            listPopup.setPreferredDirection(QMUIListPopup.DIRECTION_BOTTOM)
                                            listPopup.setPositionOffsetYWhenBottom(-35)
                                            listPopup.show(tv_number)
                                        }
                                        else -> {
                                            ToastUtil.ToastCenter(context, fromJson.msg)
                                        }
                                    }

                                }

                                override fun onError(call: Call?, response: Response?, e: Exception?) {
                                    super.onError(call, response, e)
                                    showErrorInfo(e!!, mTipDialog)
                                }
                            })
                }
            }
        }
        // The checks run in a fixed order: bank, phone, amount, amount range, card, count, fee.
        // The first one that fails shows a toast and returns before any request is made.
        bt_check.setOnClickListener {
            when {
                bankCode.isEmpty() -> {
                    ToastUtil.ToastCenter(context, "请选择银行")
                    return@setOnClickListener
                }
                et_phone.text.toString().isEmpty() -> {
                    ToastUtil.ToastCenter(context, "请输入预留手机号")
                    return@setOnClickListener
                }
                et_money.text.toString().isEmpty() -> {
                    ToastUtil.ToastCenter(context, "请输入分期交易额")
                    return@setOnClickListener
                }
                else -> {
                    try {
                        if (et_money.text.toString().toDouble() < 500f) {
                            ToastUtil.ToastCenter(context, "分期交易额不能小于500元或者大于50000元")
                            return@setOnClickListener
                        } else if (et_money.text.toString().toDouble() > 50000f) {
                            ToastUtil.ToastCenter(context, "分期交易额不能小于500元或者大于50000元")
                            return@setOnClickListener
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.ToastCenter(context, "请输入分期交易额")
                        return@setOnClickListener
                    }

                }
            }
            if (et_card.text.toString().isEmpty()) {
                ToastUtil.ToastCenter(context, "请输入卡号")
                return@setOnClickListener
            }
            if (tv_number.text.toString().isEmpty()) {
                ToastUtil.ToastCenter(context, "请选择分期数")
                return@setOnClickListener
            }
            if (tv_fee.text.toString().isEmpty()) {
                ToastUtil.ToastCenter(context, "未获取到手续费")
                return@setOnClickListener
            }
            mTipDialog.show()
            val hashMap = HashMap<String, String>()
            val merNum: String = BaseApplication.getInstance()["business_number", ""]
            hashMap["mercNum"] = merNum
            hashMap["wapBankCode"] = bankCode
            val d = et_money.text.toString().toDouble()
            // The "0.00" pattern always gives two decimals, so an input of 1200 is sent as 1200.00
            // and 1200.5 as 1200.50.
            val format = DecimalFormat("0.00")
            val money = format.format(d)
            hashMap["transAmount"] = money
            hashMap["phone"] = et_phone.text.toString()
            // Removes the 期 suffix if the count label carries one, so 12期 is sent as 12.
            hashMap["wapDivideNum"] = tv_number.text.toString().replace("期", "")
            hashMap["wapPayFee"] = tv_fee.text.toString().replace("￥", "").replace("元", "")
            hashMap["bankName"] = tv_head.text.toString()
            hashMap["cardNum"] = et_card.text.toString()
            // If getDeviceId throws, deviceID is sent as an empty string and the submit still goes
            // ahead.
            lateinit var deviceData: String
            try {
                deviceData = DeviceIDUtil.getDeviceId(context)
            } catch (e: Exception) {
                e.printStackTrace()
                deviceData = ""
            }
            hashMap["deviceGps"] = ""
            hashMap["deviceID"] = deviceData
            val toJson = Gson().toJson(hashMap)
            OkGo.post<String>("https://pay-gateway.example/HuiFuAbutment/periodizationTrans.action")
                    .params("requestData", Des3Util.encode(toJson))
                    .execute(object : StringCallback() {
                        override fun onSuccess(response: String, call: Call?, response2: Response?) {
                            mTipDialog.dismiss()
                            val fromJson = try {
                                val jsonObject = JSONObject(response)
                                val decode = Des3Util.decode(jsonObject.getString("responseData"))
                                LogUtils.d(decode)
                                JSONObject(decode)
                            } catch (e: Exception) {
                                showErrorInfo(e, mTipDialog)
                                return
                            }
                            // This call treats "00G9" as accepted, not "0000". Its response field
                            // is the number that getResult then polls with as mercSysNum.
                            when (fromJson.getString("code")) {
                                "00G9" -> {
                                    val response = fromJson.getString("response")
                                    getResult(response)
                                }
                                else -> {
                                    ToastUtil.ToastCenter(context, fromJson.getString("msg"))
                                }
                            }
                        }

                        override fun onError(call: Call?, response: Response?, e: Exception?) {
                            super.onError(call, response, e)
                            showErrorInfo(e!!, mTipDialog)
                        }
                    })
        }
    }

    /**
     * The dialog cannot be cancelled by back press or an outside touch. This matters because
     * getResult relies on isShowing staying true between retries.
     */
    private fun initWaitDialog(): QMUITipDialog {
        mWaitDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord("正在查询交易结果，请勿操作...")
                .create()
        mWaitDialog.setCancelable(false)
        mWaitDialog.setCanceledOnTouchOutside(false)

        return mWaitDialog
    }

    // Polls the payment result; each retry waits 5s and gives up after the 4th
    fun getResult(number: String) {


        // On a fresh call the dialog is hidden, so it is shown and the counter is reset. On a
        // retry it is still showing, so the counter goes up. The runnable runs at once on this
        // thread; the 5-second gap comes only from postDelayed below.
        if (!mWaitDialog.isShowing) {
            mWaitDialog.show()
            resultCount = 0
        } else {
            val runnable = Runnable {
                resultCount += 1
                System.out.println("延迟5s请求")
            }
            runnable.run()
        }

        // Worked through: the first call leaves the count at 0, and the retries raise it to 1, 2
        // and 3, each sending a request. The fifth call reaches 4 and stops without a request.
        // That makes at most four result queries, with about 20 seconds of delays between them.
        if (resultCount == 4) {
            mWaitDialog.dismiss()
            ToastUtil.ToastCenter(context, "支付结果未知，请等待回调！")
            resultCount = 0
            return
        }
        val hashMap = HashMap<String, String>()
        val merNum: String = BaseApplication.getInstance()["business_number", ""]
        hashMap["mercNum"] = merNum
        hashMap["mercSysNum"] = number

        val toJson = Gson().toJson(hashMap)
        LogUtils.d(toJson)
        OkGo.post<String>("https://pay-gateway.example/HuiFuAbutment/getWapPayResult.action")
                .params("requestData", Des3Util.encode(toJson))
                .execute(object : StringCallback() {
                    override fun onSuccess(response: String, call: Call?, response2: Response?) {
                        // No retry is scheduled from the catch branch, so a reply that cannot be
                        // parsed ends the polling. showErrorInfo is given mWaitDialog here.
                        val fromJson = try {
                            val jsonObject = JSONObject(response)
                            val decode = Des3Util.decode(jsonObject.getString("responseData"))
                            LogUtils.d(decode)
                            JSONObject(decode)
                        } catch (e: Exception) {
                            showErrorInfo(e, mWaitDialog)
                            return
                        }
                        when (fromJson.getString("code")) {
                            "00G9" -> {
                                val response = fromJson.getString("response")
                                // The text "null" means no result yet, which schedules another
                                // poll. Any other value is taken as a URL and opened in
                                // WebActivity.
                                if (response != "null") {
                                    mWaitDialog.dismiss()
                                    val intent = Intent(context, WebActivity::class.java)
                                            .putExtra("title", "交易分期")
                                            .putExtra("url", response)
                                    startActivity(intent)
                                } else {
                                    // Handler() binds to the calling thread's looper. It schedules
                                    // the same number to be polled again 5000 ms later, and that
                                    // call increments resultCount.
                                    Handler().postDelayed({ getResult(number) }, 5000)
                                }

                            }
                            else -> {
                                // Any code other than "00G9" ends the polling: the wait dialog
                                // closes and the server's msg is shown.
                                mWaitDialog.dismiss()
                                ToastUtil.ToastCenter(context, fromJson.getString("msg"))
                            }
                        }
                    }

                    // A network error also ends the polling, since nothing is rescheduled from
                    // here.
                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        showErrorInfo(e!!, mWaitDialog)
                    }
                })
    }
}
