/*
 * Lists the payment orders of the merchant whose business number the app has stored, and lets the
 * user poll the result of orders with status "00G9". init sets up the header and list, then
 * getList posts the encoded merchant number and fills the list with a DataAdapter built from the
 * decoded FenListBean. DataAdapter binds one row per order. Its getResult keeps the shared
 * mWaitDialog and resultCount across repeated calls, so that it retries a pending result every 5
 * seconds, stops after a fixed number of tries, or opens WebActivity with the returned url.
 */
package com.xy.xsy.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.FenListBean
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.ToastUtil

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

import java.util.HashMap

class FenqiDetailActivity : BaseActivity() {
    lateinit var mWaitDialog: QMUITipDialog
    var bankCode: String = ""

    override fun initLayout(): Int {
        return R.layout.activity_fenqi_list
    }

    override fun init() {
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<TextView>(R.id.top_title).setText(resource.getString(R.string.fenqilist))
        findViewById<TextView>(R.id.top_left).setText("返回")
        // The layout manager is set before getList starts, so the adapter that the async callback
        // installs later already has one.
        findViewById<RecyclerView>(R.id.rl_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getList()
    }

    private fun initWaitDialog(): QMUITipDialog {
        mWaitDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在查询交易结果，请勿操作...")
                .create()
        mWaitDialog.setCancelable(false)
        mWaitDialog.setCanceledOnTouchOutside(false)
        return mWaitDialog
    }

    /**
     * Both requests in this file use the same pattern: a JSON map goes through Des3Util.encode and
     * is sent as form field requestData, and the reply's responseData field goes through
     * Des3Util.decode before it is parsed.
     */
    private fun getList() {
        mTipDialog.show()
        val map = HashMap<String, String>()
        // If nothing is stored, the default "" is sent as mercNum.
        val business_number = BaseApplication.getInstance().get("business_number", "")
        map["mercNum"] = business_number
        val toJson = Gson().toJson(map)
        LogUtils.d(toJson)
        OkGo.post<String>("http://api.example/HuiFuAbutment/getWapPayOrder.action").params("requestData", Des3Util.encode(toJson)).execute(object : StringCallback() {
            override fun onSuccess(body: String?, call: Call?, response: Response?) {
                mTipDialog.dismiss()
                // Any failure while parsing body, reading responseData, decoding or mapping to
                // FenListBean lands in the catch block, which hands the exception to showErrorInfo
                // and leaves the callback with no bean.
                val bean = try {
                    val string = JSONObject(body).getString("responseData")
                    var decode = Des3Util.decode(string)
                    LogUtils.d(decode)
                    Gson().fromJson(decode, FenListBean::class.java)
                } catch (e: Exception) {
                    showErrorInfo(e, mTipDialog)
                    return
                }
                // Only code "0000" builds the list. Any other code shows the server's msg in a
                // centered toast.
                if (bean.code == "0000") {

                    // With an empty response list neither view is touched, so ll_nodata stays as
                    // the layout defines it.
                    if (!bean.response.isEmpty()) {
                        findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rl_list).adapter = DataAdapter(context, bean.response)
                    }


                } else {

                    ToastUtil.ToastCenter(context, bean.msg)
                }

            }

            override fun onError(call: Call?, response: Response?, e: Exception?) {
                super.onError(call, response, e)
                showErrorInfo(e!!, mTipDialog)
            }
        })
    }

    /**
     * Rows come from the list given at construction, and getItemCount reads its size. The wait
     * dialog and retry counter are shared by every row.
     */
    class DataAdapter(var context: Context, var list: List<FenListBean.ResponseBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        lateinit var mWaitDialog: QMUITipDialog
        /**
         * Number of retries made in the current polling run. It is reset to 0 when a run starts
         * and when it gives up.
         */
        var resultCount: Int = 0

        class MyHolder(view: View) : RecyclerView.ViewHolder(view) {}
        private fun initWaitDialog(): QMUITipDialog {
            mWaitDialog = QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    .setTipWord("正在查询交易结果，请勿操作...")
                    .create()
            mWaitDialog.setCancelable(false)
            mWaitDialog.setCanceledOnTouchOutside(false)
            return mWaitDialog
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each new holder rebuilds the shared dialog, so the lateinit mWaitDialog is set
            // before any check button can be tapped and getResult reads isShowing.
            initWaitDialog()
            val inflate = LayoutInflater.from(context).inflate(R.layout.fen_item, null, false)
            return MyHolder(inflate)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val responseBean = list.get(position)
            holder.itemView.findViewById<TextView>(R.id.tv_number).setText("流水号：" + responseBean.mercSysNum)
            holder.itemView.findViewById<TextView>(R.id.tv_date).setText("交易时间：" + responseBean.transDate)
            holder.itemView.findViewById<TextView>(R.id.tv_status).setText("交易状态：" + responseBean.transMsg)
            holder.itemView.findViewById<TextView>(R.id.tv_amount).setText("交易金额：¥" + responseBean.transAmount)

            // The check button is shown only for rows whose transStatus is "00G9", and hidden
            // otherwise so recycled rows do not keep it.
            if (responseBean.transStatus == "00G9") {
                holder.itemView.findViewById<TextView>(R.id.tv_check).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_check).visibility = View.GONE
            }
            // The listener is reattached on every bind, so a recycled holder queries the
            // mercSysNum of the row it now shows.
            holder.itemView.findViewById<TextView>(R.id.tv_check).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    getResult(responseBean.mercSysNum)

                }

            })
        }

        /**
         * Example trace. The tap finds the dialog hidden, so it shows it, sets resultCount to 0
         * and sends request 1. Each pending reply schedules another call 5 s later, which raises
         * the count to 1, 2 and 3 and sends requests 2 to 4. The fifth call raises it to 4 and
         * gives up before sending.
         */
        fun getResult(number: String) {
            if (mWaitDialog.isShowing) {
                // Already polling (a retry comes 5 s after a pending reply): count the attempt
                Runnable {
                    resultCount++
                    System.out.println("延迟5s请求")

                }.run()
            } else {
                mWaitDialog.show()
                resultCount = 0
            }
            // When the limit is reached, the dialog is closed and a toast is shown. The counter is
            // reset so the next tap starts a new run.
            if (resultCount == 4) {
                mWaitDialog.dismiss()
                ToastUtil.ToastCenter(context, "支付结果未知，请等待回调！")
                resultCount = 0
                return
            }
            val map = HashMap<String, String>()
            val business_number = BaseApplication.getInstance().get("business_number", "")
            map["mercNum"] = business_number
            map["mercSysNum"] = number
            val toJson = Gson().toJson(map)
            LogUtils.d(toJson)

            OkGo.post<String>("https://api.example/HuiFuAbutment/getWapPayResult.action").params("requestData", Des3Util.encode(toJson)).execute(object : StringCallback() {
                override fun onSuccess(body: String?, call: Call?, response: Response?) {
                    // If the body is not JSON with responseData, or decoding fails, polling stops
                    // with a connection error toast. The try covers only these steps, so parsing
                    // the decoded text below can still throw.
                    val decode = try {
                        val string = JSONObject(body).getString("responseData")
                        Des3Util.decode(string)
                    } catch (e: Exception) {
                        mWaitDialog.dismiss()
                        ToastUtil.ToastShort(context, "服务器连接异常，请稍后再试！")
                        return
                    }
                    LogUtils.d(decode)
                    // Code "00G9" carries the result in response. Any other code ends polling and
                    // shows the server's msg.
                    if (JSONObject(decode).getString("code") == "00G9") {
                        val url = JSONObject(decode).getString("response")
                        // org.json getString returns a JSON null as the text "null". A null result
                        // keeps the dialog open and retries, while any other value is opened as a
                        // URL.
                        if (url != "null") {
                            mWaitDialog.dismiss()
                            context.startActivity(Intent(context, WebActivity::class.java).putExtra("title", "交易分期").putExtra("url", url))
                        } else {
                            // Handler() is tied to the looper of the thread running this callback.
                            // The retry keeps the same number, and since the dialog is still
                            // showing, the call counts as a retry.
                            Handler().postDelayed({ getResult(number) }, 5000)
                        }
                    } else {
                        mWaitDialog.dismiss()
                        ToastUtil.ToastCenter(context, JSONObject(decode).getString("msg"))
                    }
                }

                // A transport failure ends the run at once, with no retry and the counter left
                // unchanged.
                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    mWaitDialog.dismiss()
                    ToastUtil.ToastShort(context, "服务器连接异常，请稍后再试！")
                }
            })
        }

    }
}
