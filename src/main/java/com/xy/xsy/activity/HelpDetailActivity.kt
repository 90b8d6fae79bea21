/*
 * Shows one help entry as a vertical stack of images loaded from the server. init fills the header
 * from the "title" extra and posts the "contentId" extra to the tutorial-details endpoint while
 * mTipDialog is shown. When the reply has code "0000", each item in its response list gets its own
 * ImageView. Glide then downloads that item's image file in the background and decodes it with
 * getBitmapOption(1). Any other code shows the server's msg as a toast, and parse or network
 * failures are passed to showErrorInfo together with the dialog.
 */
package com.xy.xsy.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.Bean.HelpDetailBean
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.ToastUtil
import okhttp3.Call
import okhttp3.Response
import java.io.File

class HelpDetailActivity : BaseActivity() {
    override fun init() {
        findViewById<TextView>(R.id.top_left).text = "返回"
        // Both "title" and "contentId" are asserted non-null with !!, so opening this screen
        // without either extra throws before any request is sent.
        findViewById<TextView>(R.id.top_title).text = intent.getStringExtra("title")!!

        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }

        val contentId =
            intent.getStringExtra("contentId")!!
        // An empty contentId ends init here with a toast: the dialog is never shown and no request
        // is made.
        if (contentId.length==0){
            ToastUtil.ToastShort(context, "获取失败")
            return
        }


        mTipDialog.show()

        OkGo.post<String>("http://api.example/sysrole/tutorialDetails.action")
            .params("contentId",contentId)
            .execute(object : StringCallback() {
                override fun onSuccess(t: String, call: Call?, response: Response?) {
                    mTipDialog.dismiss()
                    LogUtils.d(t)

                    // If Gson cannot parse the body, onSuccess returns right after showErrorInfo,
                    // so no image views are added.
                    val bean = try {
                        Gson().fromJson<HelpDetailBean>(t, HelpDetailBean::class.java)
                    } catch (e: Exception) {
                        showErrorInfo(e, mTipDialog)
                        return
                    }

                    if (bean.code=="0000"){

                        val list = bean.response

                        // Inside the loop, bean is the list item holding imgUrl, not the parsed
                        // reply.
                        for (bean in list){

                            val iv_content = ImageView(context)
                            iv_content.layoutParams=
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT
                                )
                            iv_content.scaleType = ImageView.ScaleType.CENTER_CROP
                            iv_content.adjustViewBounds = true

                            // The download is asynchronous, so the ImageView is added below while
                            // still empty and gets its bitmap later in onResourceReady.
                            Glide.with(context as Activity)
                                .load(bean.imgUrl)
                                .downloadOnly( object :SimpleTarget<File>(){
                                    override fun onResourceReady(
                                        resource: File,
                                        transition: Transition<in File>?
                                    ) {
                                        // inSampleSize 1 decodes at full size; a value of 2 would
                                        // halve each dimension and keep a quarter of the pixels.
                                        val bmp = BitmapFactory.decodeFile(resource.absolutePath, getBitmapOption(1))

                                        iv_content.setImageBitmap(bmp)
                                    }
                                })

                            // Views are added in list order when the loop runs, so the on-screen
                            // order matches the server list even if downloads finish in a
                            // different order.
                            findViewById<LinearLayout>(R.id.ll_detail).addView(iv_content)
                        }

                    }else{
                        // Any exception thrown while showing bean.msg as a toast is caught and
                        // ignored.
                        try {
                            ToastUtil.ToastShort(context, bean.msg)
                        }catch (e:Exception){

                        }

                    }

                }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    showErrorInfo(e!!, mTipDialog)
                }
            })
    }

    /**
     * Returns a new Options object each time, with only inPurgeable and the given sample size set;
     * it never returns null, despite the nullable type. It also calls System.gc() before building
     * the options.
     */
    fun getBitmapOption(inSampleSize: Int): BitmapFactory.Options? {
        System.gc()
        val options = BitmapFactory.Options()
        options.inPurgeable = true
        options.inSampleSize = inSampleSize
        return options
    }

    override fun initLayout(): Int {
        return R.layout.activity_help_detail
    }
}
