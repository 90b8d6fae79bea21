/*
 * Shows the server's notice list in a vertical RecyclerView. init wires the back button and header
 * texts, sets the layout manager and calls getMessage. getMessage posts to the notice-list
 * endpoint with no parameters while mTipDialog is shown. When the reply has code "0000", a
 * non-empty list is shown through a new MessageAdapter, and an empty list shows the
 * iv_empty/tv_empty placeholder instead. Other codes show the server msg as a toast, and parse or
 * network failures show a generic server-error toast.
 */
package com.xy.xsy.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.Bean.MessageBean
import com.xy.xsy.R
import com.xy.xsy.adapter.MessageAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.ToastUtil
import okhttp3.Call
import okhttp3.Response

class MessageActivity : BaseActivity() {
    override fun init() {

        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.top_title).text = resource.getString(R.string.message)
        findViewById<TextView>(R.id.top_left).text = resource.getString(R.string.mine)

        // The layout manager is set here before getMessage assigns an adapter, because a
        // RecyclerView without one lays out no items.
        findViewById<RecyclerView>(R.id.message_list).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)


        getMessage()

    }

    /**
     * Each successful call creates a new MessageAdapter instead of updating an existing one; only
     * init calls this method.
     */
    private fun getMessage() {
        mTipDialog.show()
        OkGo.post<String>("http://api.example/tsysnoticeinfo/selectlist.action")
            .execute(object : StringCallback() {
                override fun onSuccess(s: String, call: Call, response: Response) {
                    mTipDialog.dismiss()
                    try {
                        val bean = Gson().fromJson<MessageBean>(s, MessageBean::class.java)

                        if (bean.code == "0000") {

                            val list = bean.response

                            // Both branches set all three views, so the screen is always left
                            // showing exactly one of the two states: placeholder or list.
                            if (list.size==0){
                                findViewById<ImageView>(R.id.iv_empty).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                                findViewById<RecyclerView>(R.id.message_list).visibility = View.GONE
                            }else{
                                findViewById<ImageView>(R.id.iv_empty).visibility = View.GONE
                                findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                                findViewById<RecyclerView>(R.id.message_list).visibility = View.VISIBLE


                                val adapter = MessageAdapter(context, list)

                                findViewById<RecyclerView>(R.id.message_list).adapter = adapter
                            }

                        } else {
                            ToastUtil.ToastShort(context, bean.msg)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        mTipDialog.dismiss()
                        ToastUtil.ToastShort(context, "服务器异常")
                    }
                }

                // A network failure leaves the views unchanged and only shows the generic
                // server-error toast.
                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    mTipDialog.dismiss()
                    ToastUtil.ToastShort(context, "服务器异常")
                }
            })
    }

    override fun initLayout(): Int {
        return R.layout.activity_message
    }
}
