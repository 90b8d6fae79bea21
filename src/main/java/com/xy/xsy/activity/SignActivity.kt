/*
 * Shows a consent screen that the user must read before moving on to TakeSignActivity. init wires
 * the buttons, starts a countdown on the next button and calls getInfo. getInfo posts the
 * encrypted merchant number and, on success, stores name, eventName and freezeAmount and splices
 * the last two into the agreement text. The next button proceeds only after the countdown label is
 * replaced and the checkbox is ticked, then forwards the three fields. The top back area and the
 * system back key share one rule: an open agreement view is closed first, otherwise the screen
 * ends.
 */
package com.xy.xsy.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.SignBean
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.ToastUtil
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

class SignActivity : BaseActivity() {
    /**
     * These three fields are filled only by a successful getInfo response and stay empty until
     * then, so a tap on next before the reply arrives forwards empty strings.
     */
    var name = ""
    var eventName = ""
    var freezeAmount = ""
    var handler = Handler()
    var count = 6;
    // Counts down the reading time on the next button once per second
    var runnable = object : Runnable {
        // Trace from count 6: the runs show 5, 4, 3, 2 and 1 a second apart, and on the sixth run
        // count is 1, so the final label is set and no further post is made.
        override fun run() {
            if (count > 1) {
                count--
                findViewById<Button>(R.id.bt_next).text = "剩余阅读时间 $count 秒"
                handler.postDelayed(this, 1000)
            }else{
                findViewById<Button>(R.id.bt_next).text = "我已阅读（下一步）"
                handler.removeCallbacks(this)
            }
        }
    }


    override fun initLayout(): Int {
        return R.layout.activity_sign
    }

    override fun init() {
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener {
            // While the agreement scroll view is open, back returns to the main content instead of
            // finishing; onBackPressed applies the same rule.
            if (findViewById<ScrollView>(R.id.sv_content).visibility == View.VISIBLE) {
                findViewById<ScrollView>(R.id.sv_content).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_content).visibility = View.VISIBLE
            } else {
                finish()
            }
        }
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        val title = findViewById<TextView>(R.id.top_title)
        title.text = "双录认证"
        findViewById<Button>(R.id.bt_next).setOnClickListener {
            // The label text doubles as the gate, so clicks do nothing until the countdown has
            // written the final label.
            if (findViewById<Button>(R.id.bt_next).text != "我已阅读（下一步）") {
                return@setOnClickListener
            }
            val cb_service = findViewById<AppCompatCheckBox>(R.id.cb_service)
            if (!cb_service.isChecked) {
                ToastUtil.ToastShort(this, "请勾选协议")
                return@setOnClickListener
            }
            val intent = Intent(context, TakeSignActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("eventName", eventName)
            intent.putExtra("freezeAmount", freezeAmount)
            startActivity(intent)
            // Finishing here removes this screen from the back stack, so backing out of
            // TakeSignActivity does not return to the consent page.
            finish()
        }
        findViewById<TextView>(R.id.tv_service).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_content).visibility = View.GONE
            findViewById<ScrollView>(R.id.sv_content).visibility = View.VISIBLE
        }
        // Zero delay makes the first tick run at once, so the button shows 5 seconds almost
        // immediately.
        handler.postDelayed(runnable, 0)
        getInfo()
    }

    override fun onBackPressed() {
        if (findViewById<ScrollView>(R.id.sv_content).visibility == View.VISIBLE) {
            findViewById<ScrollView>(R.id.sv_content).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_content).visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so the runnable stops posting itself and touching views after the
        // activity is gone.
        handler.removeCallbacks(runnable)
    }


    private fun getInfo() {
        // The request body is the JSON {"mercNum": business number}, encrypted with Des3Util and
        // sent as the requestData form field.
        val param: MutableMap<String, String> = HashMap<String, String>()
        param["mercNum"] = BaseApplication.getInstance().get("business_number", "")
        var gson = Gson().toJson(param)
        LogUtils.d(gson)
        OkGo.post<String>("http://portal.example/hxDoubleRecording/getEventInfoByMercNum.action")
                .params("requestData", Des3Util.encode(gson))
                .execute(object : StringCallback() {
                    override fun onSuccess(body: String, call: Call, response: Response) {
                        mTipDialog.dismiss()
                        // Any failure to read responseData or decrypt it ends onSuccess right
                        // after the toast, before any field is touched.
                        var json = try {
                            Des3Util.decode(JSONObject(body).getString("responseData"))
                        } catch (e: Exception) {
                            ToastUtil.ToastShort(context, "服务器异常")
                            return
                        }
                        LogUtils.d(json)
                        var bean = Gson().fromJson(json, SignBean::class.java)
                        if (bean.code == "0000") {
                            name = bean.response.name
                            freezeAmount = bean.response.freezeAmount
                            eventName = bean.response.eventName
                            // Each replace reads the text as it currently is, so the placeholder
                            // words eventName and freezeAmount are swapped in turn,
                            // case-sensitively; for example eventName "A" and freezeAmount "100"
                            // turn "eventName … freezeAmount" into "A … 100".
                            findViewById<TextView>(R.id.tv_content).text = findViewById<TextView>(R.id.tv_content).text.toString().replace("eventName", eventName, false)
                            findViewById<TextView>(R.id.tv_content).text = findViewById<TextView>(R.id.tv_content).text.toString().replace("freezeAmount", freezeAmount, false)
                        } else {
                            // Any code other than "0000" hides the next button, so the user cannot
                            // move on and only sees the server's msg.
                            findViewById<Button>(R.id.bt_next).visibility = View.GONE
                            ToastUtil.ToastCenter(context, bean.msg)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        mTipDialog.dismiss()
                        ToastUtil.ToastShort(context, "服务器异常")
                    }
                })
    }
}
