/*
 * Hosts a two-page ViewPager, CreditCardAddFragment then VideoCheckFragment, driven by a
 * QMUITabSegment. The tabs are added in the same order, so tab index matches page index. Tab
 * clicks scroll the pager smoothly to the chosen page. Shortly after setup the screen asks for
 * camera and external-storage permission if either is missing.
 */
package com.xy.xsy.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.xy.xsy.R
import com.xy.xsy.adapter.MainAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.fragment.CreditCardAddFragment
import com.xy.xsy.fragment.VideoCheckFragment

@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class D0LimitActivity : BaseActivity() {

    /**
     * fragment集合
     */
    private lateinit var mList: ArrayList<Fragment>

    override fun initLayout(): Int {
        return R.layout.activity_d0_limit
    }

    override fun init() {

        findViewById<TextView>(R.id.top_left).setText(resource.getString(R.string.main))
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.top_title).setText(resource.getString(R.string.d_up))
        // Fragment order here fixes page order: index 0 is the credit card page and index 1 the
        // video check page.
        mList = ArrayList()
        mList.add(CreditCardAddFragment())
        mList.add(VideoCheckFragment())
        val mainAdapter = MainAdapter(supportFragmentManager, mList)
        findViewById<ViewPager>(R.id.limit_pager).adapter = mainAdapter
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        findViewById<ViewPager>(R.id.limit_pager).offscreenPageLimit = 2

        findViewById<ViewPager>(R.id.limit_pager).adapter = mainAdapter
        //Tab初始化 Tab.setTextColor()来指定选中与非选中文字的颜色。
        val tab = QMUITabSegment.Tab("信用卡提额")
        // The unselected text uses gray_text and the selected text is white; the D0 tab below uses
        // the same pair.
        tab.setTextColor(application.resources.getColor(R.color.gray_text), Color.WHITE)
        val tab1 = QMUITabSegment.Tab("D0额度")
        tab1.setTextColor(application.resources.getColor(R.color.gray_text), Color.WHITE)

        findViewById<QMUITabSegment>(R.id.tabs).addTab(tab)
        findViewById<QMUITabSegment>(R.id.tabs).addTab(tab1)

        //tabSegment与viewPager绑定
        findViewById<QMUITabSegment>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.limit_pager), false)
        findViewById<QMUITabSegment>(R.id.tabs).setIndicatorWidthAdjustContent(true)
        //设置position
        findViewById<QMUITabSegment>(R.id.tabs).setIndicatorPosition(false)
        findViewById<QMUITabSegment>(R.id.tabs).setHasIndicator(true)

        // Maps a tapped tab index straight to the pager page of the same index and animates the
        // scroll.
        findViewById<QMUITabSegment>(R.id.tabs).setOnTabClickListener(object : QMUITabSegment.OnTabClickListener{
            override fun onTabClick(index: Int) {
                findViewById<ViewPager>(R.id.limit_pager).setCurrentItem(index,true)
            }

        })
        // The permission check is deferred 300 ms after init instead of running inline during
        // setup.
        Handler().postDelayed({
            checkPermission()
        }, 300)
    }

    /**
     * Requests both permissions together with request code 0 when either one is not granted. If
     * both are already granted, nothing happens.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        }
    }
}
