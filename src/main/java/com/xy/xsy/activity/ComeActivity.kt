/*
 * Shows the merged-payout menu with entries to TogetherActivity and OpenActivity. On each resume
 * it decides from the consolidatedSwitch value in BaseApplication whether the TogetherActivity
 * entry is visible.
 */
package com.xy.xsy.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.xsy.BaseApplication
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity

@Suppress("DEPRECATION")
class ComeActivity : BaseActivity() {

    override fun initLayout(): Int {
        return R.layout.activity_come
    }

    override fun init() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.top_title).text = "合并到账"
        findViewById<TextView>(R.id.top_left).text = "首页"
        findViewById<RelativeLayout>(R.id.rl_together).setOnClickListener { startActivity(Intent(context,TogetherActivity::class.java)) }
        findViewById<RelativeLayout>(R.id.rl_open).setOnClickListener { startActivity(Intent(context,OpenActivity::class.java)) }
    }

    /**
     * Runs every time this screen returns to the front, so a switch value changed while another
     * activity was on top is applied without recreating this one.
     */
    override fun onResume() {
        super.onResume()
        val toString = BaseApplication.getInstance().get("consolidatedSwitch", "")
        // Only the exact value open shows the entry. An empty value or any other value, such as
        // closed, hides it with GONE so it takes no layout space.
        if(toString!!.isNotEmpty()) {
            if(toString == "open") {
                findViewById<RelativeLayout>(R.id.rl_together).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.rl_together).visibility = View.GONE
            }
        } else {
            findViewById<RelativeLayout>(R.id.rl_together).visibility = View.GONE
        }
    }
}
