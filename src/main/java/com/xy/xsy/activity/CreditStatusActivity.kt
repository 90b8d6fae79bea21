/*
 * Shows the result of a limit-raise certification passed in through the code and msg intent
 * extras. It displays either a success panel or a failure panel with the reason.
 */
package com.xy.xsy.activity

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity

@Suppress("DEPRECATION")
class CreditStatusActivity : BaseActivity() {

    override fun initLayout(): Int {
        return R.layout.activity_status
    }

    override fun init() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }
        // Both the submit button and the back header simply close the screen.
        findViewById<Button>(R.id.bt_submit).setOnClickListener { finish() }
        findViewById<TextView>(R.id.top_title).text = "提额认证"
        findViewById<TextView>(R.id.top_left).text = "我的"
        val code = intent.getStringExtra("code")
        val msg = intent.getStringExtra("msg")
        // Only code 0000 counts as success; a missing extra reads as null and takes the failure
        // branch.
        if(code == "0000") {
            findViewById<LinearLayout>(R.id.ll_success).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_fail).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_success).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_fail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_reason).text = "提额认证失败-$msg"
        }
    }
}
