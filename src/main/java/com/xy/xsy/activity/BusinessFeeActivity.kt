/*
 * Shows the merchant's currently chosen fee plan and the list of available plans, and lets the
 * chosen plan be cancelled. Every request follows the same path: a parameter map is serialized to
 * JSON with Gson, passed through Des3Util.encode and posted as "requestData". The reply's
 * "responseData" is then decoded and parsed, and only code "0000" counts as success. getFeeList
 * runs on start, on pull-to-refresh, on the adapter's onClick callback and after a successful
 * cancel. Callers that want a silent reload clear isShowDialog first.
 */
package com.xy.xsy.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.Html
import android.view.View

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.BusinessFeeBean
import com.xy.xsy.R
import com.xy.xsy.adapter.FeeAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_business_fee.*

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

class BusinessFeeActivity : BaseActivity(), FeeAdapter.OnUpdateListener {
    /**
     * Assigned only when getFeeList displays a selected plan, and read by the cancel button.
     * Reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var  selectNum: String
    /**
     * Controls whether getFeeList shows mTipDialog. It is cleared only for the next call, because
     * getFeeList sets it back to true after queuing its request.
     */
    var isShowDialog = true
    /**
     * Adapter callback: reloads the list without the progress dialog.
     */
    override fun onClick() {
        isShowDialog = false
        getFeeList()
    }

    override fun initLayout(): Int {
        return R.layout.activity_business_fee
    }

    override fun init() {
        top_title.text = "优选费率"
        top_back.visibility = View.VISIBLE
        top_back.setOnClickListener { finish() }
        top_left.text = "首页"
        // Sends the selected plan number together with the agent and merchant numbers kept in
        // BaseApplication. The !! assertions throw if either stored value is null.
        tv_cancel.setOnClickListener {
            mTipDialog.show()
            val params: MutableMap<String, String> = HashMap()
            params["selectNum"] = selectNum
            var agentNum = BaseApplication.getInstance().get("agentNum","")
            params["agentNum"] = agentNum!!
            var business_number = BaseApplication.getInstance().get("business_number", "")
            params["mercNum"] = business_number!!
            var requestDataParm = Gson().toJson(params)
            LogUtils.d(requestDataParm)
            OkGo.post<String>("http://api.example/pmsOptimizationFee/cancelChooseFee.action").params("requestData", Des3Util.encode(requestDataParm)).execute(object : StringCallback() {
                override fun onSuccess(s: String?, call: Call?, response: Response?) {
                    mTipDialog.dismiss()
                    try {
                        var response = JSONObject(s).getString("responseData")
                        var decode = Des3Util.decode(response)
                        LogUtils.d(decode)
                        var jsonObject = JSONObject(decode)
                        // On success, the list is reloaded silently so the cleared selection is
                        // shown. Parse failures are only printed, because the dialog was already
                        // dismissed above.
                        if(jsonObject.getString("code") == "0000"){
                            ToastUtil.ToastCenter(context,jsonObject.getString("msg"))
                            isShowDialog = false
                            getFeeList()
                        }else{
                            ToastUtil.ToastCenter(context,jsonObject.getString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    mTipDialog.dismiss()
                    ToastUtil.ToastCenter(context,"服务器异常")
                }
            })
        }
        fee_list.isNestedScrollingEnabled = false
        // Lets up to 100 off-screen item views stay bound instead of being recycled.
        fee_list.setItemViewCacheSize(100)
        // The first load shows the dialog, since isShowDialog starts as true.
        getFeeList()
        srl_refresh.setColorSchemeResources(R.color.title)
        srl_refresh.setOnRefreshListener {
            isShowDialog = false
            getFeeList()
        }
    }
    fun getFeeList(){
        if (isShowDialog){
            mTipDialog.show()
        }
        val params: MutableMap<String, String> = HashMap()
        var business_number = BaseApplication.getInstance().get("business_number", "")
        params["mercNum"] = business_number!!
        var requestDataParm = Gson().toJson(params)
        LogUtils.d(requestDataParm)
        OkGo.post<String>("http://api.example/pmsOptimizationFee/getOptimizationFeeList.action").params("requestData", Des3Util.encode(requestDataParm)).execute(object : StringCallback() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(s: String, call: Call?, response: Response?) {
                mTipDialog.dismiss()
                srl_refresh.isRefreshing = false
                LogUtils.d(s)
                // These are declared outside the try so the success branch below can reuse the
                // decoded text and the parsed code.
                var decode = ""
                var jsonObject = JSONObject()
                try {
                    var response = JSONObject(s).getString("responseData")
                    decode = Des3Util.decode(response)
                    LogUtils.d(decode)
                    jsonObject = JSONObject(decode)
                    if (jsonObject.getString("code") != "0000") jsonObject.getString("msg")
                } catch (e: Exception) {
                    ToastUtil.ToastShort(context,"数据异常")
                    return
                }
                if(jsonObject.getString("code") == "0000"){
                    try {
                        // The same decoded string is parsed a second time, now into the typed
                        // bean.
                        var fromJson = Gson().fromJson(decode, BusinessFeeBean::class.java)
                        var responses = fromJson.response
                        var selected = responses.optimizationFeeLSelected
                        // A null selection and an empty selection both show tv_none. Otherwise
                        // only element 0 is displayed.
                        if (selected != null) {
                            if (selected.isEmpty()){
                                tv_none.visibility = View.VISIBLE
                                ll_focused.visibility = View.GONE
                            }else{
                                tv_none.visibility = View.GONE
                                ll_focused.visibility = View.VISIBLE
                                var optimizationFeeLSelected = selected[0]
                                fee_title.text = optimizationFeeLSelected.selectName
                                Glide.with(context).load(optimizationFeeLSelected.logoUrl).placeholder(R.drawable.ic_launcher).into(iv_icon)
                                // This is the only place selectNum is set, so cancelling is
                                // possible only after a selected plan has been shown.
                                selectNum = optimizationFeeLSelected.selectNum
                                // Builds two-coloured text: a grey label followed by the rate in
                                // purple with "%" appended. For example, a t0DebitCardFee of
                                // "0.38" ends in "0.38%".
                                t0DebitCardFee.text = Html.fromHtml("<font color=\"#363636\">T0 借记卡费率 </font><font color=\"#6f7cff\">" + optimizationFeeLSelected.t0DebitCardFee + "%</font>")
                                t0CreditCardFee.text = Html.fromHtml("<font color=\"#363636\">T0 贷记卡费率 </font><font color=\"#6f7cff\">" + optimizationFeeLSelected.t0CreditCardFee + "%</font>")
                            }
                        }else{
                            tv_none.visibility = View.VISIBLE
                            ll_focused.visibility = View.GONE
                        }
                        if (responses.optimizationFeeList.isEmpty()){
                            ll_none.visibility = View.VISIBLE
                        }else{
                            ll_none.visibility = View.GONE
                            // A new layout manager and adapter are built on every reload. The
                            // activity is registered as the adapter's listener so item actions
                            // call onClick.
                            fee_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            var reviewAdapter = FeeAdapter(context, responses.optimizationFeeList)
                            reviewAdapter.setOnUpdateListener(this@BusinessFeeActivity)
                            fee_list.adapter = reviewAdapter
                        }
                    } catch (e: Exception) {
                        ToastUtil.ToastShort(context,"数据异常")
                        e.printStackTrace()
                    }
                }else{
                    ToastUtil.ToastCenter(context,jsonObject.getString("msg"))
                }
            }

            override fun onError(call: Call?, response: Response?, e: Exception?) {
                super.onError(call, response, e)
                // The refresh spinner is stopped here because onSuccess is not called on this
                // path. Errors thrown by showErrorInfo, or by a null e, are swallowed.
                srl_refresh.isRefreshing = false
                try {
                    showErrorInfo(e!!,mTipDialog)
                }catch ( e:Exception){}
            }
        })
        // This runs right after the request is queued, not when it completes. Only the check at
        // the top of this call ever sees a cleared flag.
        isShowDialog = true
    }
}
