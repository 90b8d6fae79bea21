/*
 * Shows a merchant's registration details fetched from a server and lets the user pick a new
 * industry code from a searchable dialog, which is then posted back. init sets up the title bar
 * and calls getInfoData. getInfoData posts the stored business number and fills text views and fee
 * sections from the InfoBean reply. showCode lists industryDTOList in a dialog and can filter it
 * into newChildList, with flag recording which list the adapter currently shows so that a tapped
 * position maps to the right entry. saveMcc then sends the chosen code encrypted with Des3Util and
 * shows the decoded server message.
 */
package com.xy.xsy.activity

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.IndustryNumResponseDTO
import com.xy.xsy.Bean.InfoBean
import com.xy.xsy.R
import com.xy.xsy.adapter.CardStringAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.HideNumberUtil
import com.xy.xsy.utils.ToastUtil

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

class InfoActivity : BaseActivity() {
    /**
     * Industry code chosen in the dialog. saveMcc reads this field rather than taking a parameter,
     * so the click handler must assign it before calling saveMcc.
     */
    private var mcc_cd=""
    /**
     * Records which list the dialog adapter is showing: 0 for the full industryDTOList, 1 for the
     * filtered newChildList. The item click handler relies on it to index the matching list.
     */
    private var flag = 0
    /**
     * Search matches for the current dialog. showCode replaces it with a fresh list each time the
     * dialog opens.
     */
    private var newChildList = java.util.ArrayList<IndustryNumResponseDTO>()
    private lateinit var cardStringAdapter: CardStringAdapter
    /**
     * Declared lateinit, so it must be assigned before showCode reads it. Otherwise Kotlin throws
     * UninitializedPropertyAccessException instead of reaching the empty-list branch.
     */
    private lateinit var industryDTOList: List<IndustryNumResponseDTO>
    /**
     * Configures the light status bar and the title bar, where back simply finishes the activity,
     * then starts loading the merchant data.
     */
    override fun init() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        findViewById<TextView>(R.id.top_title).setText("个人信息")
        findViewById<TextView>(R.id.top_left).setText("我的")
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener {
            finish()
        }
        getInfoData()
    }


    /**
     * Builds and shows the industry-code picker. Searching swaps the adapter's data, and tapping a
     * row saves that row's code and closes the dialog.
     */
    private fun showCode() {
        // The dialog always starts by showing the full list, so the mode is reset here to keep
        // item clicks indexing industryDTOList.
        flag = 0
        val builder = AlertDialog.Builder(this)
        val view = this.layoutInflater.inflate(R.layout.select_dialog, null)

        builder.setTitle("选择")
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        builder.setCancelable(true)
        dialog.show()
        val listView = view.findViewById<ListView>(R.id.listView)
        val layout = view.findViewById<RelativeLayout>(R.id.relative)
        val stationKeyWords = view.findViewById<EditText>(R.id.station_key_words)
        val search = view.findViewById<TextView>(R.id.search)
        val no_order = view.findViewById<LinearLayout>(R.id.no_order)
        // A new list is created so that matches from an earlier dialog cannot be indexed by clicks
        // in this one.
        newChildList = java.util.ArrayList()
        // With nothing to choose from, the list area is hidden and the no_order placeholder shown;
        // otherwise the reverse.
        if (industryDTOList == null || industryDTOList.size == 0) {
            layout.setVisibility(View.GONE)
            no_order.setVisibility(View.VISIBLE)
        } else {
            layout.setVisibility(View.VISIBLE)
            no_order.setVisibility(View.GONE)
        }
        search.setOnClickListener {
            // An empty keyword restores the full list and switches clicks back to industryDTOList.
            if (stationKeyWords.text.toString() == "") {
                flag = 0
                cardStringAdapter.setDatas(industryDTOList)
            } else {
                flag = 1
                newChildList.clear()
                // A row matches when the keyword is a case-sensitive substring of either jylb or
                // mcccode. For example, keyword "54" keeps a row whose mcccode is "5411".
                for (industryDTO in industryDTOList) {
                    if (industryDTO.jylb.contains(stationKeyWords.text.toString()) || industryDTO.mcccode.contains(stationKeyWords.text.toString())) {
                        newChildList.add(industryDTO)
                    }
                }
                // The placeholder reflects only the latest search, so it is shown or hidden on
                // every search.
                if (newChildList.size == 0) {
                    no_order.setVisibility(View.VISIBLE)
                } else {
                    no_order.setVisibility(View.GONE)
                }
                cardStringAdapter.setDatas(newChildList)
            }
            // 隐藏软键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Runs after both branches, so the keyboard closes whether the search filtered or
            // reset the list.
            imm.hideSoftInputFromWindow(stationKeyWords.windowToken, 0) //强制隐藏键盘
        }
        // The search listener above refers to cardStringAdapter but only runs on a click, which
        // happens after this assignment.
        cardStringAdapter =
            CardStringAdapter(this, null, null, industryDTOList, 3)
        listView.setAdapter(cardStringAdapter)
        // position is relative to whatever the adapter shows. After a search with two matches,
        // position 1 is the second match, not industryDTOList[1], which is why flag chooses the
        // list.
        listView.setOnItemClickListener { parent, view, position, id ->
            if (flag == 1) {
                mcc_cd=newChildList.get(position).mcccode
               saveMcc()
            } else {
                mcc_cd=industryDTOList.get(
                    position
                ).mcccode
                saveMcc()
            }
            // saveMcc only starts an asynchronous request, so the dialog closes before the server
            // replies.
            dialog.dismiss()
        }
    }

    /**
     * Posts the business number and mcc_cd as a JSON object with keys mercNum and mccCode,
     * Des3-encrypted into the form parameter requestData. The progress dialog covers the request
     * until a callback or the outer catch dismisses it.
     */
    private fun saveMcc() {
        mTipDialog.show()
        val map = HashMap<String, String>()
        // The business number comes from application storage, with "" as the default when none is
        // stored.
        val mercNum = BaseApplication.getInstance().get("business_number", "");
        map["mercNum"] = mercNum
        map["mccCode"] = mcc_cd
        val requestJson = Gson().toJson(map)
        LogUtils.d(requestJson)
        try {
            OkGo.post<String>("https://merchant.example/pmsmerchantinfo/updateMccCode.action").params("requestData", Des3Util.encode(requestJson)).execute(object :
                StringCallback() {
                @Throws(NullPointerException::class)
                override fun onSuccess(s: String, call: Call, response: Response) {
                    mTipDialog.dismiss()
                    try {
                        val json = JSONObject(s)
                        val res = json.getString("responseData")
                        val decode = Des3Util.decode(res)
                        LogUtils.d(decode)
                        val jsonObject = JSONObject(decode)
                        ToastUtil.ToastCenter(context, jsonObject.getString("msg"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.ToastShort(context, "数据异常")
                    }
                }

                @Throws(NullPointerException::class)
                override fun onError(
                    call: Call?, response: Response?, e: Exception?
                ) {
                    // Network or HTTP failures dismiss the progress dialog and show a server-error
                    // toast. The inner try keeps a failure in those calls from propagating out of
                    // the callback.
                    super.onError(call, response, e)
                    try {
                        mTipDialog.dismiss()
                        ToastUtil.ToastShort(context, "服务器异常")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            // Catches exceptions raised while building or starting the request, such as from
            // Des3Util.encode, so the progress dialog still gets dismissed.
            e.printStackTrace()
            mTipDialog.dismiss()
            ToastUtil.ToastShort(context, "服务器异常")
        }
    }
    /**
     * 获取进件信息信息
     */
    private fun getInfoData() {
        // The progress dialog stays up until onSuccess or onError runs.
        mTipDialog.show()
        // Unlike saveMcc, the business number is sent as a plain form parameter without
        // encryption.
        OkGo.post<String>("https://merchant.example/merController/findByMercNum.action").params(
            "mercNum", BaseApplication.getInstance().get(
                "business_number", ""
            )
        ).execute(
            object : StringCallback() {
                @Throws(NullPointerException::class)
                override fun onSuccess(s: String, call: Call, response: Response) {
                    mTipDialog.dismiss()
                    LogUtils.d(s)
                    try {
                        // Only code "0000" fills the screen; any other code shows the server's msg
                        // instead.
                        val fromJson = Gson().fromJson(s, InfoBean::class.java)
                        if (fromJson.code == "0000") {
                            val response = fromJson.response
                            findViewById<TextView>(R.id.business_number).setText(response.mercNum)
                            findViewById<TextView>(R.id.business_name).setText(response.mercName)
                            // Sensitive fields arrive Des3-encrypted. Each is decoded, masked with
                            // HideNumberUtil, and wrapped in its own try, so a failure leaves only
                            // that view unchanged and filling continues.
                            try {
                                findViewById<TextView>(R.id.legal_name)
                                    .setText(
                                        HideNumberUtil.hideCardNo(
                                            1,
                                            0,
                                            Des3Util.decode(response.corporationName)
                                        )
                                    )
                            } catch (e: Exception) {
                            }
                            try {
                                findViewById<TextView>(R.id.id_number).setText(
                                    HideNumberUtil.hideCardNo(
                                        6, 4, Des3Util.decode(
                                            response.crpIdNo
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                            }
                            try {
                                findViewById<TextView>(R.id.phone)
                                    .setText(HideNumberUtil.hideCardNo(3, 4, Des3Util.decode(response.phone)))
                            } catch (e: Exception) {
                            }
                            findViewById<TextView>(R.id.business_code)
                                .setText(response.mercName)
                            findViewById<TextView>(R.id.business_licence)
                                .setText(response.taxCertId)
                            findViewById<TextView>(R.id.bianhao)
                                .setText(response.mccCd)
                            try {
                                findViewById<TextView>(R.id.card_name).setText(
                                    HideNumberUtil.hideCardNo(
                                        1, 0, Des3Util.decode(
                                            response.settlementname
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                            }
                            findViewById<TextView>(R.id.card_bank_branch)
                                .setText(response.bankname)
                            // This decode is not in its own try. A failure here jumps to the outer
                            // catch, showing the fetch-failed toast and leaving every later field
                            // unfilled.
                            findViewById<TextView>(R.id.bank_phone).setText(
                                HideNumberUtil.hideCardNo(
                                    3, 4, Des3Util.decode(
                                        response.corporationPhone
                                    )
                                )
                            )
                            findViewById<TextView>(R.id.card_fee)
                                .setText(response.minAmount)
                            findViewById<TextView>(R.id.card_bank)
                                .setText(response.headquartersbank)
                            findViewById<TextView>(R.id.province_city).setText(
                                response.bankpro + "-" + response.bankcity
                            )
                            try {
                                findViewById<TextView>(R.id.card_number)
                                    .setText(HideNumberUtil.hideCardNo(6, 4, Des3Util.decode(response.clrMerc)))
                            } catch (e: Exception) {
                            }
                            findViewById<TextView>(R.id.pay_type)
                                .setText(response.cleartype)

                            // The common-fee section is hidden when the list is absent or its T0
                            // credit fee is null; only that one fee is checked. When shown, each
                            // line reads like "贷0.6      借0.5" with the credit fee first and the
                            // debit fee second.
                            val commonlyList = response.commonlyList
                            if (commonlyList == null) {
                                findViewById<LinearLayout>(R.id.ll_common).visibility =
                                    View.GONE
                            } else {
                                if (commonlyList.T0creditCardFee == null) {
                                    findViewById<LinearLayout>(R.id.ll_common).visibility =
                                        View.GONE
                                } else {
                                    findViewById<LinearLayout>(R.id.ll_common).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.common_d0)
                                        .setText(
                                            "贷" + commonlyList.T0creditCardFee +
                                                    "      借" + commonlyList.T0debitCardFee
                                        )
                                    findViewById<TextView>(R.id.common_d1)
                                        .setText(
                                            "贷" + commonlyList.T1creditCardFee +
                                                    "      借" + commonlyList.T1debitCardFee
                                        )
                                }
                            }

                            // Same rule as the common fees, applied to wrntList and the ll_double
                            // section.
                            val wrntList = response.wrntList
                            if (wrntList == null) {
                                findViewById<LinearLayout>(R.id.ll_double).visibility =
                                    View.GONE
                            } else {
                                if (wrntList.T0creditCardFee == null) {
                                    findViewById<LinearLayout>(R.id.ll_double).visibility =
                                        View.GONE
                                } else {
                                    findViewById<LinearLayout>(R.id.ll_double).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.double_d0)
                                        .setText(
                                            "贷" + wrntList.T0creditCardFee +
                                                    "      借" + wrntList.T0debitCardFee
                                        )
                                    findViewById<TextView>(R.id.double_d1)
                                        .setText(
                                            "贷" + wrntList.T1creditCardFee +
                                                    "      借" + wrntList.T1debitCardFee
                                        )
                                }
                            }

                            // The mobile section is hidden only when all three rates are null.
                            // Otherwise each row is hidden on its own or shows its rate with a
                            // percent sign, for example "0.38%".
                            val movePayList = response.movePayList
                            if (movePayList == null) {
                                findViewById<LinearLayout>(R.id.ll_mobile).visibility =
                                    View.GONE
                            } else {
                                if (movePayList.zfb_pay == null && movePayList.wx_pay == null && movePayList.yun_pay == null) {
                                    findViewById<LinearLayout>(R.id.ll_mobile).visibility =
                                        View.GONE
                                } else {
                                    findViewById<LinearLayout>(R.id.ll_mobile).visibility =
                                        View.VISIBLE
                                    if (movePayList.zfb_pay == null) {
                                        findViewById<LinearLayout>(R.id.ll_zfb).visibility =
                                            View.GONE
                                    } else {
                                        findViewById<TextView>(R.id.tv_alipay).text =
                                            movePayList.zfb_pay + "%"
                                    }
                                    if (movePayList.wx_pay == null) {
                                        findViewById<LinearLayout>(R.id.ll_wechat).visibility =
                                            View.GONE
                                    } else {
                                        findViewById<TextView>(R.id.tv_wechat).text =
                                            movePayList.wx_pay + "%"
                                    }
                                    if (movePayList.yun_pay == null) {
                                        findViewById<LinearLayout>(R.id.ll_thunder).visibility =
                                            View.GONE
                                    } else {
                                        findViewById<TextView>(R.id.tv_thunder).text =
                                            movePayList.yun_pay + "%"
                                    }
                                }
                            }
                        } else {
                            ToastUtil.ToastShort(context, fromJson.msg)
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing or from filling the views above ends up here.
                        // Views filled before the failure keep their new values.
                        ToastUtil.ToastShort(context, "获取失败")
                    }
                }

                @Throws(NullPointerException::class)
                override fun onError(
                    call: Call?, response: Response?, e: Exception?
                ) {
                    // The progress dialog is dismissed and a system-error toast is shown; the
                    // screen keeps whatever the layout shows by default.
                    super.onError(call, response, e)
                    mTipDialog.dismiss()
                    ToastUtil.ToastShort(context, "系统异常")
                }
            })
    }

    /**
     * Supplies activity_info as the layout for BaseActivity.
     */
    override fun initLayout(): Int {
        return R.layout.activity_info
    }
}
