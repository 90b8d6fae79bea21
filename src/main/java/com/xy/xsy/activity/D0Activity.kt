/*
 * Static D0 quota page: sets the header title and left label and closes on back, with no data
 * loaded.
 */
package com.xy.xsy.activity

import android.widget.LinearLayout
import android.widget.TextView
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity

@Suppress("DEPRECATION")
class D0Activity : BaseActivity() {

    override fun initLayout(): Int {
        return R.layout.activity_d0
    }

    override fun init() {
        findViewById<TextView>(R.id.top_left).text = "首页"
        findViewById<TextView>(R.id.top_title).text = "D0额度"
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener {
            finish()
        }
    }
}
