/*
 * Shows the usage tutorial. A POST with no parameters fetches the entries, the plain JSON body is
 * parsed into a HelpBean, and the result either shows the empty view or fills help_list through a
 * HelpAdapter. Unlike the encrypted requests elsewhere, nothing here passes through Des3Util.
 */
package com.xy.xsy.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.Bean.HelpBean
import com.xy.xsy.R
import com.xy.xsy.adapter.HelpAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.ToastUtil

import okhttp3.Call
import okhttp3.Response

class HelpActivity:BaseActivity() {

    override fun init() {

        findViewById<TextView>(R.id.top_left).setText("首页")
        findViewById<TextView>(R.id.top_title).setText("使用教程")
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                finish()
            }

        })
        // The tip dialog is closed at the start of onSuccess, or by showErrorInfo on failure.
        mTipDialog.show()
        OkGo.post<String>("http://api.example/sysrole/useTutorial.action").execute(object :StringCallback(){
            override fun onSuccess(body: String, call: Call?, response: Response?) {
                mTipDialog.dismiss()
                LogUtils.d(body)
                // A body that Gson cannot map goes to showErrorInfo, and the callback returns
                // without touching the list.
                var bean:HelpBean=try {
                    Gson().fromJson(body,HelpBean::class.java)
                } catch (e: Exception) {
                    showErrorInfo(e, mTipDialog)
                    return
                }
                // Only code "0000" updates the views. Other codes just toast msg.
                if (bean.code=="0000"){
                    // An empty response hides the list and shows ll_empty. A non-empty one swaps
                    // them and installs a vertical layout manager plus the adapter.
                    if (bean.response.isEmpty()){
                        findViewById<LinearLayout>(R.id.ll_empty).visibility=View.VISIBLE
                        findViewById<RecyclerView>(R.id.help_list).visibility=View.GONE
                    }else{
                        findViewById<LinearLayout>(R.id.ll_empty).visibility=View.GONE
                        findViewById<RecyclerView>(R.id.help_list).visibility=View.VISIBLE
                        findViewById<RecyclerView>(R.id.help_list).setLayoutManager(
                            LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
                        )
                        findViewById<RecyclerView>(R.id.help_list).setAdapter(HelpAdapter(context,bean.response))

                    }
                }else{
                    // Any exception from showing the toast is caught and ignored, so a bad msg
                    // cannot crash the callback.
                    try {
                        ToastUtil.ToastShort(context,bean.msg)
                    }catch (e:Exception){}

                }

            }

            override fun onError(call: Call?, response: Response?, e: Exception?) {
                super.onError(call, response, e)
                showErrorInfo(e!!,mTipDialog)
            }

        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_help
    }

}
