package com.xy.xsy.activity

import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.HideNumberUtil

/**
 * A bound credit card's details, from the wallet's card dialog (extras cardnum, name, phone,
 * bank_name): card number, holder and phone masked as the app masks them elsewhere.
 */
class CardDetailActivity : BaseActivity() {

    override fun initLayout(): Int = R.layout.activity_card_detail

    override fun init() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        findViewById<TextView>(R.id.top_left).text = resource.getString(R.string.wallet)
        findViewById<TextView>(R.id.top_title).text = "卡片详情"
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }
        // bank_name is shown in full. If the extra is absent, Kotlin string concatenation shows
        // "null".
        findViewById<TextView>(R.id.bank_name).text = "银行：" + intent.getStringExtra("bank_name")
        // A missing extra is passed as "", so hideCardNo never gets null.
        findViewById<TextView>(R.id.card_number).text = "卡号：" + HideNumberUtil.hideCardNo(6, 4, intent.getStringExtra("cardnum") ?: "")
        findViewById<TextView>(R.id.name).text = "姓名：" + HideNumberUtil.hideCardNo(1, 0, intent.getStringExtra("name") ?: "")
        findViewById<TextView>(R.id.phone).text = "手机号：" + HideNumberUtil.hideCardNo(3, 4, intent.getStringExtra("phone") ?: "")
    }
}
