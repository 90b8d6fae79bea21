/*
 * Runs the change-password screen: three password fields, a checkbox that masks or reveals them,
 * and a submit button. On submit the input is checked locally. Both passwords are then encoded
 * with Des3Util.encode and packed with the merchant number into a PassWorldDTO. That DTO is
 * wrapped in BaseRequestBean, serialized by Gson and posted as the multipart field requestData.
 * The StringCallback parses the reply: code 0000 closes the screen shortly after a success toast,
 * and anything else shows the server's msg or a generic failure. mTipDialog is shown before the
 * request and dismissed in both callbacks.
 */
package com.xy.xsy.activity

import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.BaseRequestBean
import com.xy.xsy.Bean.PassWorldDTO
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.ToastUtil
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

@Suppress("DEPRECATION")
class ChangePwbActivity: BaseActivity() {
    override fun initLayout(): Int {
        return R.layout.activity_change_pwb
    }

    /**
     * Sets up the header and listeners only; no request is sent until the change button is tapped.
     */
    override fun init() {
        findViewById<TextView>(R.id.top_title).text = "修改密码"
        findViewById<TextView>(R.id.top_left).text = "返回"
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener {
            finish()
        }

        // Unchecked masks all three fields and checked shows them as plain text. Each field keeps
        // the TEXT class and only the password variation flag changes, so the fields always switch
        // together.
        findViewById<CheckBox>(R.id.cb_visible).setOnCheckedChangeListener { buttonView, isChecked ->
            // 设置 CheckBox 选择事件
            if (!isChecked) {
                findViewById<EditText>(R.id.et_old).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                findViewById<EditText>(R.id.et_new).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                findViewById<EditText>(R.id.et_confirm).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                findViewById<EditText>(R.id.et_old).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                findViewById<EditText>(R.id.et_new).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                findViewById<EditText>(R.id.et_confirm).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
        }

        // Checks run in order, and the first failure shows its toast and returns without sending.
        // For example, old filled, new abc and confirm abd passes the three empty checks and stops
        // at the mismatch toast.
        findViewById<Button>(R.id.bt_change).setOnClickListener {
            if( findViewById<EditText>(R.id.et_old).text.isEmpty()) {
                ToastUtil.ToastCenter(context,"请输入旧密码！")
                return@setOnClickListener
            }
            if( findViewById<EditText>(R.id.et_new).text.isEmpty()) {
                ToastUtil.ToastCenter(context,"请输入新密码！")
                return@setOnClickListener
            }
            if( findViewById<EditText>(R.id.et_confirm).text.isEmpty()) {
                ToastUtil.ToastCenter(context,"请确认密码！")
                return@setOnClickListener
            }

            if(findViewById<EditText>(R.id.et_confirm).text.toString() != findViewById<EditText>(R.id.et_new).text.toString()) {
                ToastUtil.ToastCenter(context,"密码不一致！")
                return@setOnClickListener
            }

            // Runs after the match check, so testing the confirm field against this one literal
            // also covers the new password.
            if(findViewById<EditText>(R.id.et_confirm).text.toString() == "123456") {
                ToastUtil.ToastShort(context,"密码不能为123456")
                return@setOnClickListener
            }

            mTipDialog.show()
            val passWorldDTO = PassWorldDTO()
            try {
                passWorldDTO.setoPassWord(Des3Util.encode(findViewById<EditText>(R.id.et_old).text.toString().trim()))
            } catch (e:Exception) {

            }
            try {
                passWorldDTO.setnPassWord(Des3Util.encode(findViewById<EditText>(R.id.et_new).text.toString().trim()))
            } catch (e:Exception) {

            }
            // The merchant number is read from BaseApplication under the key business_number, with
            // an empty string as the second argument.
            passWorldDTO.mercNum =  BaseApplication.getInstance().get("business_number","")
            val baseBean = BaseRequestBean(passWorldDTO)
            val gson = Gson()
            val json = gson.toJson(baseBean)
            OkGo.post<String>("https://merchant.example/merController/changeMercPassword.action")
                .params("requestData",json)
                .isMultipart(true)
                .execute(object : StringCallback() {
                    // The dialog is dismissed before parsing, so a body that is not JSON leaves no
                    // dialog open and only shows the connection-error toast.
                    override fun onSuccess(body: String, call: Call, response: Response) {
                        LogUtils.d(body)
                        mTipDialog.dismiss()
                        val jsonObject = try {
                            JSONObject(body)
                        } catch (e: Exception) {
                            ToastUtil.ToastCenter(context,"服务器连接异常，请稍候再试")
                            return
                        }
                        // Success is the exact string 0000 in code. The screen then closes 600 ms
                        // after the success toast through a Handler on the calling thread's
                        // looper.
                        if (jsonObject.getString("code") == "0000") {
                            ToastUtil.ToastCenter(context,"修改成功")
                            Handler().postDelayed({
                                finish()
                            }, 600)

                        } else {
                            // An empty msg falls back to the generic failure text instead of
                            // showing a blank toast.
                            val msg = jsonObject.getString("msg")
                            if (TextUtils.isEmpty(msg.toString())) {
                                ToastUtil.ToastCenter(context,"修改失败")
                            } else {
                                ToastUtil.ToastCenter(context, msg)
                            }
                        }
                    }

                    // Network or HTTP failure: shows the connection-error toast and dismisses the
                    // dialog so the screen is usable again.
                    override fun onError(call: Call, response: Response?, e: Exception) {
                        super.onError(call, response, e)
                        ToastUtil.ToastCenter(context,"服务器连接异常，请稍候再试")
                        mTipDialog.dismiss()
                    }


                })

        }
    }
}
