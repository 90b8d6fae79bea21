/*
 * Shows the about screen. A back area finishes the activity, and two links each open WebActivity
 * with a title and url extra, one for the privacy policy and one for the user agreement. A label
 * shows the installed versionName read from the package manager.
 */
package com.xy.xsy.activity

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity

class SettingActivity : BaseActivity() {
    override fun initLayout(): Int {
        return R.layout.activity_setting
    }

    override fun init() {
        // Switches the status bar to light mode so its icons stay readable on a light top bar.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        val title = findViewById<TextView>(R.id.top_title)
        title.text = "关于我们"
        findViewById<TextView>(R.id.top_left).text = "首页"
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_service).setOnClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", "隐私保护策略")
            intent.putExtra("url", "http://portal.example/mercPrivate.html")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_service1).setOnClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", "http://portal.example/mercAgreement.html")
            startActivity(intent)
        }
        try {
            // Flag 0 asks only for basic PackageInfo, which is enough to read versionName for this
            // app's own package.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            val tv = findViewById<TextView>(R.id.tv_version)
            tv.text = "当前版本 $versionName"
        } catch (e: Exception) {
        }
    }
}
