/*
 * Shows the D0 limit and remaining amount for the current merchant. init posts the stored merchant
 * number through OkGo, and the string callback parses the JSON reply into the two labels. A
 * non-success code, an unparsable body or a network error leads to a toast instead. Both callbacks
 * stop early once the fragment's view is gone.
 */
package com.xy.xsy.fragment

import android.view.LayoutInflater
import android.view.View

import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.BaseApplication
import com.xy.xsy.R
import com.xy.xsy.base.BaseFragment
import com.xy.xsy.utils.ToastUtil

import es.dmoral.toasty.Toasty

import kotlinx.android.synthetic.main.video_fragment.*

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

/**
 * D0额度查询
 */
class VideoCheckFragment : BaseFragment(), View.OnClickListener {

    private var inViewCreated = false

    private fun getDoLimit() {
        OkGo.post<String>("https://pos.example/posptransinfo/selectMercPosition.action")
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                .params("telephone", "android")
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call, response: Response) {
                        LogUtils.d(s)
                        // The reply may arrive after the view is destroyed, when the synthetic
                        // labels can no longer be reached, so the callback returns here.
                        if (view == null) return
                        // A body that is not JSON gets the same toast as a network error, and the
                        // callback stops.
                        val json = try { JSONObject(s) } catch (e: Exception) { ToastUtil.ToastCenter(activity, "服务器连接异常，请稍后再试！"); return }
                        val code = json.getString("code")
                        // Only code "0000" counts as success; any other code shows an info toast
                        // and leaves the labels unchanged.
                        if (code != "0000") {
                            Toasty.info(activity!!, "未获取到D0额度").show()
                        } else {
                            // On success, the nested "response" object supplies D0limit and
                            // surplusAmount, which are copied into the labels as text.
                            val map = json.getJSONObject("response")
                            d0_limit.text = map.getString("D0limit")
                            d0_limit_rest.text = map.getString("surplusAmount")
                        }
                    }

                    // Network or HTTP errors end up here; the base handler runs first, then a
                    // centered toast is shown while the screen is still there.
                    override fun onError(call: Call?, response: Response?, e: Exception) {
                        super.onError(call, response, e)
                        if (view == null) return
                        ToastUtil.ToastCenter(activity, "服务器连接异常，请稍后再试！")
                    }
                })
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    override fun init() {
        inViewCreated = true
        // A fresh request is sent every time init runs.
        getDoLimit()
    }

    override fun initLayout(): View {
        return LayoutInflater.from(context).inflate(R.layout.video_fragment, null)
    }
}
