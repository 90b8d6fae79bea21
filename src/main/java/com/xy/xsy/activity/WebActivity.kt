/*
 * Shows a web page in one of two views, chosen by the "title" and "url" extras: either the
 * ProgressWebView is given the url string as HTML, or an AgentWeb view attached to ll_root loads
 * it as an address. init calls initWeb first, so the ProgressWebView's JavaScript bridge, client
 * and long-press menu are in place before any content loads. The toolbar back button and the
 * system back key both try ProgressWebView history, then AgentWeb history, then close. A long
 * press can ask the page to return a background image through the "android" bridge, where it is
 * decoded and scanned, and an http(s) result is loaded.
 */
package com.xy.xsy.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telrator.pressscan.ScanTools
import com.just.agentweb.AgentWeb
import com.lidroid.xutils.util.LogUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.BitmapUtils
import com.xy.xsy.utils.ProgressWebView
import com.xy.xsy.utils.ToastUtil

class WebActivity : BaseActivity() {

    /**
     * Stays null unless the AgentWeb branch ran; the back handlers use safe calls, so null is
     * treated as having no history.
     */
    private var agentWeb: AgentWeb? = null

    override fun init() {



        initWeb()

        try {
            // Both extras are forced non-null. A missing one throws inside the try, so no title or
            // page is set, but the back and close buttons below are still wired.
            var title = intent.getStringExtra("title")!!
            val url = intent.getStringExtra("url")!!

            findViewById<TextView>(R.id.top_title).text = title

            // Only for this exact title is url treated as HTML markup rather than an address.
            if (title == "交易分期") {
                findViewById<ProgressWebView>(R.id.web).loadData(url, "text/html; charset=UTF-8", null)
            } else {
                // Other titles hide the ProgressWebView so the AgentWeb view, created with
                // match-parent params (-1, -1), fills ll_root.
                findViewById<ProgressWebView>(R.id.web).visibility = View.GONE
                val builder = AgentWeb.with(this)
                    .setAgentWebParent(findViewById(R.id.ll_root), LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()

                agentWeb = builder.go(url)


            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        findViewById<TextView>(R.id.top_left).text = "返回"
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener {
            // back() returns true only when it actually went back; a null agentWeb or a false
            // result falls through to finish().
            if (findViewById<ProgressWebView>(R.id.web).canGoBack() == true) {
                findViewById<ProgressWebView>(R.id.web).goBack()
            } else if (agentWeb?.back() != true) {
                finish()
            }
        }

        findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }

    }


    private fun initWeb() {
        var settings = findViewById<ProgressWebView>(R.id.web).settings

        findViewById<ProgressWebView>(R.id.web).clearCache(false)
        try {
            settings!!.setDatabaseEnabled(true);
            // Web database files go under the app cache directory in "webcache".
            var dir = this.getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
            settings.setDatabasePath(dir);
            settings.setJavaScriptEnabled(true)
            settings.setSupportZoom(true);
            //添加js交互接口类，并起别名 android
            findViewById<ProgressWebView>(R.id.web).addJavascriptInterface(
                InJavaScriptLocalObj(
                    context,
                    findViewById(R.id.web)
                ), "android"
            )

            // This client applies only to the ProgressWebView, not to the separate AgentWeb view.
            findViewById<ProgressWebView>(R.id.web).webViewClient = BasicWebViewClientEx()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        var imagePath = ""
        findViewById<ProgressWebView>(R.id.web).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                var builder = QMUIBottomSheet.BottomListSheetBuilder(context)
                builder.addItem("识别图片中的二维码")
                builder.addItem("取消 ")
                builder.setOnSheetItemClickListener(QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Position 0 is the first item. The script reads the CSS backgroundImage of
                    // the 16th div (index 15), a url(...) string, and passes it to setBase64.
                    if (position == 0) {
                        findViewById<ProgressWebView>(R.id.web).loadUrl(
                            "javascript:" + "android.setBase64" +
                                    "(document.getElementsByTagName(\"div\")[15].style.backgroundImage)"
                        )
                    }
                })
                builder.build().show()


                val webView = v as WebView
                val hitTestResult = webView.getHitTestResult()

                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    imagePath = hitTestResult.extra!!
                }
                // Returning false leaves the long click unconsumed, so the WebView's default
                // handling still runs.
                return false
            }
        })
    }


    /**
     * Exposed to page JavaScript as "android". Bridge methods run off the UI thread, so loading
     * the result goes through runOnUiThread, which requires context to be an Activity.
     */
    class InJavaScriptLocalObj(var context: Context, var web: ProgressWebView) {
        @JavascriptInterface
        fun setBase64(html: String) {
            try {

                // Removes the data-URL prefix and every ")" character, and passes the remainder to
                // base64ToBitmap.
                var html = html.replace("url(\"data:image/png;base64,", "")
                var html2 = html.replace(")", "")
                var bitmap = BitmapUtils.base64ToBitmap(html2)
                System.out.println(html2)

                var url = ScanTools.scanBitmap(bitmap)
                println(url)
                // Only http or https scan results are loaded; anything else, including an
                // exception from decoding or scanning, shows the failure toast.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {

                    ToastUtil.ToastCenter(context, "识别失败")
                    return
                }
                (context as Activity).runOnUiThread(object : Runnable {
                    override fun run() {
                        web.loadUrl(url)
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.ToastCenter(context, "识别失败")

            }
        }
    }


    /**
     * Follows the same order as the toolbar back button, falling back to the default behaviour,
     * which closes the activity.
     */
    override fun onBackPressed() {
        if (findViewById<ProgressWebView>(R.id.web).canGoBack()) {
            findViewById<ProgressWebView>(R.id.web).goBack()
        } else if (agentWeb?.back() != true)
            super.onBackPressed()
    }

    override fun initLayout(): Int {
        return R.layout.activity_web

    }

    private inner class BasicWebViewClientEx : WebViewClient() {
        /**
         * Non-http(s) schemes are handed to the system with ACTION_VIEW, and returning true stops
         * the WebView from loading them; a failure to start the intent is only logged. For http(s)
         * the address is loaded explicitly.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var hasUseSchemeStart = false
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                hasUseSchemeStart = true
            } else {
                view.loadUrl(url)
                hasUseSchemeStart = false
            }
            return hasUseSchemeStart
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // 证书无效时停止加载
            handler.cancel()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val settings = view!!.settings
            // Network images are re-enabled once the page finishes, and the toolbar title is
            // replaced with the page's own title.
            settings.blockNetworkImage = false
            try {
                findViewById<TextView>(R.id.top_title).text = view.title
                LogUtils.d(view.title)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
