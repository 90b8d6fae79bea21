/*
 * Shows a merchant's transaction summary and runs a filtered transaction search. On init it lays
 * out the list, posts the stored business number to a summary endpoint and writes four totals into
 * text views. A date picker and three action sheets each store one filter value in a field, and
 * the search button posts those fields with the business number, then fills the count, amount and
 * list or resets them to zero. The loading dialog is shown before each request and dismissed in
 * both the success and error callbacks. The filter fields and isCreateView are also written to and
 * read back from a Parcel in one fixed order.
 */
package com.xy.xsy.fragment

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.alertview.AlertView
import com.bigkoo.pickerview.TimePickerView
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xy.xsy.Bean.TransSearchBean
import com.xy.xsy.BaseApplication
import com.xy.xsy.R
import com.xy.xsy.adapter.TransAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * The four filter fields are the state shared between the selection handlers in init and the
 * search handler, which reads them only when the button is clicked.
 */
class TransFragment() : BaseActivity(), Parcelable {
    var mStartData = ""//开始时间
    var mTransWay = ""//交易方式
    var mCardType = "" //卡片类型
    /**
     * Starts as "0000", the same value the first status option sets, so a search run before the
     * status sheet is touched sends that value.
     */
    var mTransStatus = "0000"//交易状态
    private var isCreateView = false

    /**
     * 获取交易数据的请求
     */
    private fun getTransData() {
        // Both callbacks below dismiss this dialog, so it closes whether the request succeeds or
        // fails.
        mTipDialog.show()
        OkGo.post<String>("https://merchant-api.example/merController/findMercTransInfo.action")
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call, response: Response) {
                        LogUtils.d("TransFragment---" + s)
                        mTipDialog.dismiss()
                        var json: JSONObject?
                        try {
                            // A body that isn't JSON, or one without "code", throws JSONException
                            // here, which the outer catch logs, leaving the summary views
                            // unchanged.
                            json = JSONObject(s)
                            val code = json.getString("code")
                            if (code == "0000") {
                                val js = json.getJSONObject("response")
                                // The inner catch keeps views filled before a failure. If
                                // "monthAmount" is missing, the first three views are updated and
                                // month_money keeps its old text.
                                try {
                                    val mTodayMoney = findViewById<View>(R.id.today_money) as TextView
                                    mTodayMoney.text = js.getString("todayAmount")
                                    val mTodayCount = findViewById<View>(R.id.today_count) as TextView
                                    mTodayCount.text = js.getString("todayNumber")
                                    val mYesterdayCount = findViewById<View>(R.id.yesterday_count) as TextView
                                    // The yesterday_count view receives the "yesterdayAmount"
                                    // field.
                                    mYesterdayCount.text = js.getString("yesterdayAmount")
                                    val mMonthMoney = findViewById<View>(R.id.month_money) as TextView
                                    mMonthMoney.text = js.getString("monthAmount")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                // If "msg" is absent, getString throws, the outer catch logs it,
                                // and no toast appears.
                                ToastUtil.ToastShort(context, json.getString("msg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        mTipDialog.dismiss()
                        ToastUtil.ToastShort(context, "查询交易出错")
                    }
                })
    }

    override fun initLayout(): Int {
        return R.layout.trans_fragment
    }

    override fun init() {
        //设置状态栏为亮色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this@TransFragment)
        //设置RecyclerView样式
        findViewById<RecyclerView>(R.id.trans_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The list does not pass its scroll events up to a nested-scrolling parent.
        findViewById<RecyclerView>(R.id.trans_list).isNestedScrollingEnabled = false
        //获取交易数据
        getTransData()
        //返回
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        //开始时间
        findViewById<TextView>(R.id.tv_start_data).setOnClickListener {
            // The chosen date is kept as text in mStartData and sent as "senddate" on the next
            // search. Until a date is picked, an empty string is sent.
            val pvTime = TimePickerView.Builder(context, TimePickerView.OnTimeSelectListener { date, v ->  //选中事件回调
                findViewById<RecyclerView>(R.id.trans_list).isFocusable = false
                val time = getTime(date)
                findViewById<TextView>(R.id.tv_start_data).text = time
                mStartData = time
            })
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .build()
            // Each time the picker opens it starts at today's date, not at the last date chosen.
            pvTime.setDate(Calendar.getInstance())//弹出前设置为当前日期
            pvTime.show()
        }
        //交易状态
        findViewById<TextView>(R.id.tv_status).setOnClickListener {
            // The position is the index into the options array: 0 sets "0000", 1 sets "1111", 2
            // sets an empty string. No other status values are produced.
            AlertView("交易状态", null, "取消", null,
                    arrayOf("成功", "失败", "全部"),
                    context, AlertView.Style.ActionSheet) { _, position ->
                when (position) {
                    0 -> {
                        findViewById<TextView>(R.id.tv_status).text = "成功"
                        mTransStatus = "0000"
                    }
                    1 -> {
                        findViewById<TextView>(R.id.tv_status).text = "失败"
                        mTransStatus = "1111"
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tv_status).text = "全部"
                        mTransStatus = ""
                    }
                }
            }.show()
        }
        //交易方式
        findViewById<TextView>(R.id.tv_way).setOnClickListener {
            AlertView("交易方式", null, "取消", null,
                    arrayOf("大POS", "全部"),
                    context, AlertView.Style.ActionSheet) { _, position ->
                when (position) {
                    0 -> {
                        findViewById<TextView>(R.id.tv_way).text = "大POS"
                        mTransWay = ""
                    }
                    1 -> {
                        findViewById<TextView>(R.id.tv_way).text = "全部"
                        mTransWay = ""
                    }
                }
            }.show()
        }
        //卡片类型
        findViewById<TextView>(R.id.tv_card_type).setOnClickListener {
            // Positions 0 to 3 map in order to the codes "00" to "03". Position 4 clears both the
            // label and mCardType.
            AlertView("卡片类型", null, "取消", null,
                    arrayOf("借记卡", "贷记卡", "准贷记卡", "预付费卡", "全部"),
                    context, AlertView.Style.ActionSheet) { _, position ->
                when (position) {
                    0 -> {
                        findViewById<TextView>(R.id.tv_card_type).text = "借记卡"
                        mCardType = "00"
                    }
                    1 -> {
                        findViewById<TextView>(R.id.tv_card_type).text = "贷记卡"
                        mCardType = "01"
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tv_card_type).text = "准贷记卡"
                        mCardType = "02"
                    }
                    3 -> {
                        findViewById<TextView>(R.id.tv_card_type).text = "预付费卡"
                        mCardType = "03"
                    }
                    4 -> {
                        findViewById<TextView>(R.id.tv_card_type).text = ""
                        mCardType = ""
                    }
                }
            }.show()
        }
        //查询
        findViewById<Button>(R.id.bt_search).setOnClickListener {
            mTipDialog.show()
            // Every filter field is sent even when it is empty, so all five parameters appear on
            // each request.
            OkGo.post<String>("https://merchant-api.example/posptransinfo/selectTransactionDetails.action")
                    .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                    .params("transStatus", mTransStatus)
                    .params("senddate", mStartData)
                    .params("transWay", mTransWay)
                    .params("cardType", mCardType)
                    .execute(object : StringCallback() {
                        override fun onSuccess(s: String, call: Call, response: Response) {
                            LogUtils.d("TransFragment---" + s)
                            mTipDialog.dismiss()
                            //使用Gson解析数据
                            val gson = Gson()
                            // The try is used as an expression. If parsing throws, the catch shows
                            // a toast and returns from onSuccess. The dialog was already dismissed
                            // above, so nothing is left open.
                            val bean = try {
                                gson.fromJson(s, TransSearchBean::class.java)
                            } catch (e: Exception) {
                                ToastUtil.ToastShort(context, "服务器异常")
                                return
                            }
                            if (bean.code == "0000") {
                                val response = bean.response
                                // When the list is empty, the count, amount and list visibility
                                // are reset, the same way as in the non-"0000" branch below, so
                                // results from an earlier search don't stay on screen.
                                if (response.list.size == 0) {
                                    findViewById<TextView>(R.id.tv_trans_count).text = "0 笔"
                                    findViewById<TextView>(R.id.tv_trans_money).text = "0 元"
                                    findViewById<RecyclerView>(R.id.trans_list).setVisibility(View.GONE)
                                    ToastUtil.ToastShort(context, "未查询到数据")
                                } else {
                                    //显示交易列表
                                    findViewById<RecyclerView>(R.id.trans_list).setVisibility(View.VISIBLE)
                                    // Count and amount sit in separate try blocks, so if one fails
                                    // to render, the other and the adapter are still set.
                                    try {
                                        findViewById<TextView>(R.id.tv_trans_count).text = response.count.toString() + " 笔"
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    try {
                                        findViewById<TextView>(R.id.tv_trans_money).text = response.transamount.toString() + " 元"
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    val transList = response.list
                                    // A new adapter is built for each search, which replaces the
                                    // rows from the previous query rather than adding to them.
                                    findViewById<RecyclerView>(R.id.trans_list).adapter = TransAdapter(context, transList)

                                }
                            } else {
                                findViewById<TextView>(R.id.tv_trans_count).text = "0 笔"
                                findViewById<TextView>(R.id.tv_trans_money).text = "0 元"
                                findViewById<RecyclerView>(R.id.trans_list).setVisibility(View.GONE)
                                ToastUtil.ToastShort(context, bean.msg)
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

    /**
     * The yyyy-MM-dd pattern pads month and day to two digits, so day 5 of month 3 ends in
     * "-03-05". The same text is shown in the label and sent to the server.
     */
    fun getTime(date: Date?): String {//可根据需要自行截取数据显示
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    /**
     * 获取加载对话框
     */
    private fun getDialog(): QMUITipDialog {
        // The dialog is built with the loading icon and the "正在加载" caption, stored in mTipDialog,
        // and returned.
        mTipDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create()
        return mTipDialog
    }

    /**
     * Values are read back in exactly the order writeToParcel writes them. The `!!` holds because
     * the four String fields are non-null, so writeString never writes null for them.
     */
    constructor(parcel: Parcel) : this() {
        // Any non-zero byte means true, matching the 1/0 written in writeToParcel.
        isCreateView = parcel.readByte() != 0.toByte()
        mStartData = parcel.readString()!!
        mTransWay = parcel.readString()!!
        mCardType = parcel.readString()!!
        mTransStatus = parcel.readString()!!
    }

    /**
     * Changing the order or number of writes here requires the same change in the Parcel
     * constructor, or the fields will be read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isCreateView) 1 else 0)
        parcel.writeString(mStartData)
        parcel.writeString(mTransWay)
        parcel.writeString(mCardType)
        parcel.writeString(mTransStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static CREATOR. The named companion object supplies it, and
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TransFragment> {
        override fun createFromParcel(parcel: Parcel): TransFragment {
            return TransFragment(parcel)
        }

        override fun newArray(size: Int): Array<TransFragment?> {
            // The array holds nulls until the platform fills it with instances from
            // createFromParcel.
            return arrayOfNulls(size)
        }
    }
}
