/*
 * Shows the logged-in merchant's terminal list in a RecyclerView. init wires the back button and
 * header texts, gives the list a vertical layout manager, then calls getAgentData. getAgentData
 * posts the stored business number as mercNum. On a "0000" reply, it parses the JSON with Gson and
 * hands the list to AgentAdapter; any other outcome shows a toast. The loading dialog is shown
 * before the request and dismissed on each path shown.
 */
package com.xy.xsy.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.AgentBean
import com.xy.xsy.R
import com.xy.xsy.adapter.AgentAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_agent.*
import okhttp3.Call
import okhttp3.Response

class AgentActivity : BaseActivity() {
    override fun init() {
        top_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        top_title.text = "终端信息"
        top_left.text = "我的"
        // The layout manager is set before the request starts, so the adapter assigned later in
        // the callback can lay out rows right away.
        agent_list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        getAgentData()
    }

    override fun initLayout(): Int {
        return R.layout.activity_agent
    }

    private fun getAgentData() {
        mTipDialog.show()
        // The business number comes from BaseApplication storage with an empty default. An empty
        // value stops here, before any request, dismissing the dialog just shown and asking the
        // user to log in again.
        var number: String = BaseApplication.getInstance().get("business_number", "")
        if (number.length == 0) {
            mTipDialog.dismiss()
            ToastUtil.ToastCenter(context, "用户号为空，请重新登陆！")
            return
        }
        OkGo.post<String>("https://merchant.example/pmsmerchantpos/selectTerminalInfo.action")
            .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
            .execute(object : StringCallback() {
                override fun onSuccess(
                    result: String,
                    call: Call,
                    response: Response
                ) {
                    println(result)
                    mTipDialog.dismiss()
                    // If Gson fails to parse, the server-error toast is shown and only onSuccess
                    // returns; the dialog was already dismissed above.
                    val agentBean: AgentBean = try {
                        Gson().fromJson(result, AgentBean::class.java)
                    } catch (e: Exception) {
                        ToastUtil.ToastCenter(context, "服务器异常")
                        return
                    }
                    // Only code "0000" is success: response1 is cast to a list and bound through a
                    // new AgentAdapter, replacing any earlier one. Other codes show the server's
                    // msg.
                    if (agentBean.code == "0000") {
                        var response = agentBean.response1 as List<AgentBean.Response1Bean>
                        agent_list.adapter = AgentAdapter(context, response)
                    } else {
                        ToastUtil.ToastCenter(context, agentBean.msg)
                    }

                }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    mTipDialog.dismiss()
                    ToastUtil.ToastCenter(context, "服务器异常")
                }
            })
    }

}
