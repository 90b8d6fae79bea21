/*
 * Shows the merchant's list of bound cards. init wires the buttons and calls getList. getList
 * posts a Des3Util-encoded JSON request containing the stored business number and the search text,
 * then decodes responseData and fills a RecyclerView through WalletAdapter. Tapping an item calls
 * back into oncLick, which opens an AlertItemDialog coloured by bank name and can go on to
 * CardDetailActivity. getList and oncLick share the list field, so oncLick relies on an earlier
 * successful load. The LIST flag lets other screens ask for a reload the next time this screen
 * restarts.
 */
package com.xy.xsy.activity

import android.Manifest
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.CreditCardBean
import com.xy.xsy.R
import com.xy.xsy.adapter.WalletAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.AlertItemDialog
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.ToastUtil

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

class WalletActivity : BaseActivity(), View.OnClickListener, WalletAdapter.ItemClickListener {

    /**
     * Called by WalletAdapter with the index of the tapped card; position indexes the same list
     * the adapter was built from.
     */
    override fun oncLick(position: Int) {
        val mAlert = AlertItemDialog(context)

        // The window tweaks are wrapped so that a layout failure only prints a trace; the dialog
        // is still filled in and shown.
        val window = mAlert.window!!
        try {
            window.setGravity(Gravity.CENTER)
            // A MATCH_PARENT width with 25 pixels of horizontal padding gives a full-width dialog
            // inset on both sides.
            window.decorView.setPadding(25, 0, 25, 0)
            mLp = window.attributes
            mLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            mLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = mLp
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val dataBean = list[position]

        val bankName = dataBean.bankName
        mAlert.setBg(getBgColor(bankName))
        mAlert.setCardName(dataBean.bankName)
        try {
            // The card number is stored encoded; if decoding throws, the card line is simply left
            // unset.
            mAlert.setCard(Des3Util.decode("" + dataBean.cardNum))
        } catch (e: Exception) {
        }

        mAlert.setName(dataBean.cardName)
        mAlert.setTake("" + dataBean.transMoney)
        mAlert.setIv_bank(dataBean.bankIcon)

        mAlert.setYesListener(object : AlertItemDialog.YesListener {
            override fun click() {
                val intent = Intent(context, CardDetailActivity::class.java)
                try {
                    // Falls back to the raw stored value when decoding throws, so the detail
                    // screen always receives a card number.
                    intent.putExtra("cardnum", Des3Util.decode(dataBean.cardNum))
                } catch (e: Exception) {
                    intent.putExtra("cardnum", dataBean.cardNum)
                }
                intent.putExtra("name", dataBean.cardName)
                intent.putExtra("phone", "" + dataBean.cardPhone)
                intent.putExtra("bank_name", "" + dataBean.bankName)

                startActivity(intent)
                // The dialog is closed with both dismiss and callDismiss after the detail screen
                // has been started.
                mAlert.dismiss()
                mAlert.callDismiss()
            }
        })

        mAlert.show()
    }

    /**
     * Lookup tables for getBgColor, which checks them in this order: blue, red, green, yellow,
     * violet.
     */
    private val blueColor = arrayOf("中国建设银行", "交通银行", "兴业银行", "中国民生银行", "浦发银行", "天津银行",
            "广东发展银行", "齐鲁银行", "威海市商业银行", "上海银行")
    private val redColor = arrayOf("中国银行", "华夏银行", "中国人民银行", "招商银行", "广发银行", "大连银行", "青岛银行", "中信银行", "北京银行", "中国工商银行", "南京银行")
    private val greenColor = arrayOf("中国农业发展银行", "中国农业银行", "中国信合", "中国邮政储蓄银行", "烟台银行", "日照银行")
    private val yellowColor = arrayOf("宁波银行", "浙商银行", "平安银行", "恒丰银行")
    private val violetColor = arrayOf("中国光大银行")

    /**
     * Holds the dialog window's attributes; oncLick assigns it before changing the width and
     * height.
     */
    private lateinit var mLp: WindowManager.LayoutParams

    /**
     * Returns the colour of the first table with an entry that contains the given name, so a
     * shortened name that is part of a listed entry still matches. A name found in no table falls
     * back to card_green.
     */
    private fun getBgColor(name: String): Int {

        for (blue in blueColor) {
            if (blue.contains(name)) {
                return R.color.card_blue
            }
        }

        for (red in redColor) {
            if (red.contains(name)) {
                return R.color.card_red
            }
        }

        for (green in greenColor) {
            if (green.contains(name)) {
                return R.color.card_green
            }
        }

        for (yellow in yellowColor) {
            if (yellow.contains(name)) {
                return R.color.card_yellow
            }
        }
        for (violet in violetColor) {
            if (violet.contains(name)) {
                return R.color.card_violet
            }
        }

        return R.color.card_green
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back -> {
                finish()
            }
            R.id.wallet_add -> {
                val intent = Intent(context, WalletAddActivity::class.java)
                startActivity(intent)
            }
            // The trimmed search text is encoded into three fields; an encoding error is
            // swallowed, so the reload below runs either way.
            R.id.tv_search -> {
                try {
                    val ed = findViewById<EditText>(R.id.et_search)
                    val values = ed.text.toString()
                    val encode = Des3Util.encode(values.trim())
                    mName = encode
                    mCardNo = encode
                    mRepaymentDay = encode
                } catch (e: Exception) {

                }
                getList()
            }
        }
    }

    /**
     * Set only when the server returns code "0000"; oncLick reads it, so a tap before the first
     * successful load has no data.
     */
    lateinit var list: List<CreditCardBean.ResponseBean>


    private fun getList() {
        // The tip dialog is closed in onSuccess after decoding, or by showErrorInfo on a parse or
        // network failure.
        mTipDialog.show()
        val hashMap = hashMapOf<String, String>()
        // The merchant number comes from the application's stored values and defaults to an empty
        // string when none is stored.
        val s = BaseApplication.getInstance().get("business_number", "")
        hashMap["mercNum"] = s
        val ed = findViewById<EditText>(R.id.et_search)
        hashMap["cardValue"] = ed.text.toString()
        val toJson = Gson().toJson(hashMap)
        // The whole map travels as one encoded form field named requestData; the reply carries its
        // payload, also encoded, under responseData.
        OkGo.post<String>("http://api.example/quickbindcard/getQuickBindCardList.action").params("requestData", Des3Util.encode(toJson)).execute(object : StringCallback() {
            override fun onSuccess(s: String, call: Call, response: Response) {
                try {
                    val obj = JSONObject(s)
                    val string = obj.getString("responseData")
                    val decode = Des3Util.decode(string)
                    LogUtils.d(decode)
                    mTipDialog.dismiss()
                    val bean = Gson().fromJson(decode, CreditCardBean::class.java)
                    // "0000" marks success. Any other code shows the server's msg in a toast and
                    // leaves the list and the RecyclerView unchanged.
                    if (bean.code == "0000") {
                        list = bean.response as List<CreditCardBean.ResponseBean>
                        // An empty result hides the RecyclerView; a non-empty one shows it and
                        // installs a new adapter with this activity as its click listener.
                        if (!list.isEmpty()) {
                            val rv = findViewById<RecyclerView>(R.id.card_list)
                            rv.visibility = View.VISIBLE
                            val adapter = WalletAdapter(context, list)
                            adapter.mItemClickListener = this@WalletActivity
                            findViewById<RecyclerView>(R.id.card_list).adapter = adapter
                        } else {
                            val rv = findViewById<RecyclerView>(R.id.card_list)
                            rv.visibility = View.GONE
                        }

                    } else {
                        ToastUtil.ToastShort(context, bean.msg)
                    }
                } catch (e: Exception) {
                    showErrorInfo(e, mTipDialog)
                }
            }

            override fun onError(call: Call?, response: Response?, e: Exception?) {
                super.onError(call, response, e)
                showErrorInfo(e!!, mTipDialog)
            }
        })
    }

    override fun initLayout(): Int = R.layout.activity_wallet

    private var mName: String = ""
    private var mCardNo: String = ""
    private var mRepaymentDay: String = ""

    override fun init() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // Requests READ_PHONE_STATE with request code 0; nothing here reads the result.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE), 0)
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener(this)
        findViewById<Button>(R.id.wallet_add).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        findViewById<TextView>(R.id.top_left).text = resource.getString(R.string.main)
        findViewById<TextView>(R.id.top_title).text = resource.getString(R.string.wallet)
        // The layout manager is set before getList so the adapter installed later can render rows.
        findViewById<RecyclerView>(R.id.card_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getList()
    }

    /**
     * A flag shared across the process: another screen sets isRefresh to true, and the next
     * onRestart reloads the list once and clears the flag.
     */
    object LIST {
        var isRefresh = false
    }

    override fun onRestart() {
        super.onRestart()
        if (LIST.isRefresh) {
            getList()
            LIST.isRefresh = false
        }
    }

}
