/*
 * Lets the merchant turn a server-side switch on or off and keeps a local copy and a page lock
 * matching it. init restores the FSwitchButton from the stored "consolidatedSwitch" value, then
 * sets CustomLinearLayout's mIsIntercept to true whenever the switch is off. Each reported change
 * calls setState. setState sends the business number and "open" or "close" as Gson JSON encrypted
 * with Des3Util, then decrypts the reply. On code "0000" the stored value and mIsIntercept follow
 * the new state; on any other code, exception or network error, the switch is set back to its
 * previous position.
 */
package com.xy.xsy.activity

import android.widget.LinearLayout
import android.widget.TextView
import com.fanwe.lib.switchbutton.FSwitchButton
import com.fanwe.lib.switchbutton.SwitchButton
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.xsy.BaseApplication
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.ToastUtil
import com.xy.xsy.view.CustomLinearLayout
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import java.util.HashMap

class OpenActivity : BaseActivity() {
    override fun init() {

        QMUIStatusBarHelper.setStatusBarLightMode(this)

        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.top_title).text = "权限开关"

        // Every change reported by this callback sends a network request through setState.
        findViewById<FSwitchButton>(R.id.fs_open).setOnCheckedChangeCallback(SwitchButton.OnCheckedChangeCallback { checked, button ->

            setState(checked)
        })

        // Only the exact stored value "open" turns the switch on; an empty, missing or any other
        // value leaves it off.
        val consolidatedSwitch = BaseApplication.getInstance().get("consolidatedSwitch", "")

        if (consolidatedSwitch.isNotEmpty()){

            if (consolidatedSwitch=="open"){
                findViewById<FSwitchButton>(R.id.fs_open).setChecked(true, true, false)
            }else{
                findViewById<FSwitchButton>(R.id.fs_open).setChecked(false, true, false)
            }

        }else{
            findViewById<FSwitchButton>(R.id.fs_open).setChecked(false, true, false)
        }

        // mIsIntercept is set from the switch state once its initial position is applied: off
        // gives true, on gives false.
        findViewById<CustomLinearLayout>(R.id.ll_parent).mIsIntercept = findViewById<FSwitchButton>(R.id.fs_open).isChecked == false

    }

    override fun initLayout(): Int {
        return R.layout.activity_open
    }

    /**
     * The boolean parameter is the requested new state; the callbacks capture it to know which
     * state to store and which position to revert to.
     */
    private fun setState(boolean: Boolean){
        mTipDialog.show()
        val config =HashMap<String,String>()
        val mercNum =
            BaseApplication.getInstance().get("business_number", "")
        // If no business number is stored, an empty mercNum is sent as it is.
        config["mercNum"]=mercNum
        if (boolean){
            config["operateStatus"]="open"
        }else{
            config["operateStatus"]="close"
        }

        val requestBean = Gson().toJson(config)

        LogUtils.d(requestBean)

        // The whole JSON payload goes out encrypted in the single requestData field, and the reply
        // carries its payload encrypted in responseData.
        OkGo.post<String>("http://api.example/hxConsolidatedToAccount/mercOperateConsolidatedSwitch.action")
            .params("requestData", Des3Util.encode(requestBean))
            .execute(object :StringCallback(){
                override fun onSuccess(body: String, call: Call, response: Response) {
                    mTipDialog.dismiss()

                    try {
                        var state = JSONObject(body).getString("responseData")

                        state = Des3Util.decode(state)

                        LogUtils.d(state)

                        // The server msg is shown as a toast before the code is checked, so it
                        // appears on both success and failure.
                        ToastUtil.ToastCenter(context, JSONObject(state).getString("msg"))

                        if (JSONObject(state).getString("code") == "0000"){
                            if (boolean){
                                BaseApplication.getInstance().set("consolidatedSwitch","open")
                            }else{
                                BaseApplication.getInstance().set("consolidatedSwitch","close")
                            }
                            // For example, turning the switch on stores "open" and sets
                            // mIsIntercept to false, which is the same result init reaches on the
                            // next launch.
                            findViewById<CustomLinearLayout>(R.id.ll_parent).mIsIntercept = !boolean
                        }else{
                            findViewById<FSwitchButton>(R.id.fs_open).setChecked(!boolean,true,false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        findViewById<FSwitchButton>(R.id.fs_open).setChecked(!boolean,true,false)
                        ToastUtil.ToastShort(context, "服务器异常")
                    }
                }

                // A network failure reverts the switch the same way the catch block does, so the
                // switch goes back to the state the server still holds.
                override fun onError(call: Call, response: Response?, e: Exception) {
                    super.onError(call, response, e)
                    findViewById<FSwitchButton>(R.id.fs_open).setChecked(!boolean,true,false)
                    mTipDialog.dismiss()
                    ToastUtil.ToastShort(context, "服务器异常")
                }
            })
    }
}
