/*
 * Runs the merchant home screen: init wires the tappable rows to onClick and the eye icon to a
 * masking toggle, then requests the merchant record once, while onResume requests transaction
 * totals each time the fragment resumes. Both requests go through OkGo with a StringCallback, and
 * their callbacks write into the view and, for the merchant record, into values kept on
 * BaseApplication. The money field is shared between the totals callback and the eye toggle so
 * that a masked amount can be shown again. onClick maps each view id to an activity launch, a
 * contact action sheet or a share sheet.
 */
package com.xy.xsy.fragment

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.InfoBean
import com.xy.xsy.R
import com.xy.xsy.activity.AgentActivity
import com.xy.xsy.activity.BusinessFeeActivity
import com.xy.xsy.activity.CardManageActivity
import com.xy.xsy.activity.ChangePwbActivity
import com.xy.xsy.activity.ColdActivity
import com.xy.xsy.activity.ComeActivity
import com.xy.xsy.activity.D0LimitActivity
import com.xy.xsy.activity.FixPhotoActivity
import com.xy.xsy.activity.HelpActivity
import com.xy.xsy.activity.InfoActivity
import com.xy.xsy.activity.LoginActivity
import com.xy.xsy.activity.MessageActivity
import com.xy.xsy.activity.OrderActivity
import com.xy.xsy.activity.QuestionActivity
import com.xy.xsy.activity.SettingActivity
import com.xy.xsy.activity.SignOutActivity
import com.xy.xsy.activity.WalletActivity
import com.xy.xsy.activity.WebActivity
import com.xy.xsy.base.BaseFragment
import com.xy.xsy.utils.ToastUtil

import java.util.HashMap

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class MainFragment : BaseFragment(), View.OnClickListener {

    /**
     * Loading dialog built by initDialog. It is lateinit, so reading it before initDialog has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mTipDialog: QMUITipDialog
    /**
     * Holds the last known today amount in display form, and the eye toggle writes it back into
     * today_money when unmasking. Until getTransData succeeds it keeps this zero placeholder, so
     * unmasking before then shows ¥ 0.00.
     */
    var money = "\u00a5 0.00"

    /**
     * The layout is inflated with a null parent, so layout params on the root element are not
     * resolved against any container here.
     */
    override fun initLayout(): View {
        return LayoutInflater.from(context).inflate(R.layout.main_fragment, null)
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view, so every lookup here
     * depends on init being called after the view exists.
     */
    override fun init() {
        requireView().findViewById<LinearLayout>(R.id.ll_wallet).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_fix).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_signout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_order).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_limit).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_title).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.iv_question).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_fee).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.iv_web).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.iv_help).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_cold).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_info).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.rl_change).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_call).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_share).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.rl_agent).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.rl_me_card_manage).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_trans).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_exit).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_setting).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_together).setOnClickListener(this)
        // The toggle checks the current text for an asterisk instead of keeping a flag. Masked
        // text is three asterisks, so a tap restores money and the open-eye icon; any other text
        // is replaced by the mask and the closed-eye icon.
        requireView().findViewById<ImageView>(R.id.iv_eye).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val text = requireView().findViewById<TextView>(R.id.today_money).text.toString()
                if (text.contains("*")) {
                    requireView().findViewById<TextView>(R.id.today_money).text = money
                    requireView().findViewById<ImageView>(R.id.iv_eye).setImageResource(R.drawable.eye)
                } else {
                    requireView().findViewById<TextView>(R.id.today_money).text = "***"
                    requireView().findViewById<ImageView>(R.id.iv_eye).setImageResource(R.drawable.blind)
                }
            }
        })
        //初始化检查商户信息
        videoCheck()
    }


    /**
     * getTransData runs here rather than in init, so the totals are requested each time the
     * fragment resumes, including the first time it is shown.
     */
    override fun onResume() {
        super.onResume()

        getTransData()
    }

    /**
     * Posts the stored merchant number. On code 0000 it fills four total fields from the response
     * object, and on any other code it shows the server's msg as a toast. The second argument of
     * the lookup is an empty string, and the value is sent unchanged even when it is empty.
     */
    private fun getTransData() {
        val mercNum = BaseApplication.getInstance()["business_number", ""]
        OkGo.post<String>("https://merchant.example/merController/findMercTransInfo.action")
                .params("mercNum", mercNum)
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call, response: Response) {
                        LogUtils.d("TransFragment---$s")
                        try {
                            // The outer try covers parsing and the code and msg lookups. A body
                            // that is not JSON, or that lacks code (or msg on a failure code),
                            // ends in printStackTrace with no toast.
                            val json = JSONObject(s)
                            val code = json.getString("code")
                            if (code == "0000") {
                                val jsonObject = json.getJSONObject("response")
                                // The inner try isolates the view updates. A missing field throws
                                // JSONException, and requireView throws if the view is gone by the
                                // time the callback runs; both are only logged. Assignments run in
                                // order, so fields set before the failing one keep their new text.
                                try {
                                    // Example: todayAmount "12.50" produces "￥ 12.50" both in
                                    // today_money and in money. The other three fields are shown
                                    // as received, without a prefix.
                                    requireView().findViewById<TextView>(R.id.today_money).text = "￥ " + jsonObject.getString("todayAmount")
                                    money = "￥ " + jsonObject.getString("todayAmount")
                                    requireView().findViewById<TextView>(R.id.today_count).text = jsonObject.getString("todayNumber")
                                    requireView().findViewById<TextView>(R.id.yesterday_count).text = jsonObject.getString("yesterdayAmount")
                                    requireView().findViewById<TextView>(R.id.month_money).text = jsonObject.getString("monthAmount")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            } else {
                                val msg = json.getString("msg")
                                ToastUtil.ToastShort(context,msg)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // On a network or HTTP failure, the base onError runs first and then a fixed
                    // error toast is shown.
                    override fun onError(call: Call?, response: Response?, e: java.lang.Exception?) {
                        super.onError(call, response, e)
                        ToastUtil.ToastShort(context,"查询交易出错")
                    }
                })
    }

    /**
     * 验证商户信息
     */
    private fun videoCheck() {
        //获取商户号，从缓存读取
        val businessNumber = BaseApplication.getInstance()["business_number", ""]
        //构建参数
        val params: MutableMap<String, String> = HashMap()
        // The request sends the merchant number plus telephone fixed to "android"; an empty stored
        // number is posted as it is.
        params["mercNum"]=businessNumber
        params["telephone"]="android"
        //发送post验证请求
        OkGo.post<String>("https://merchant.example/merController/findByMercNum.action")
                .params(params)
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call, response: Response) {
                        try {
                            // Gson maps the whole body onto InfoBean. Malformed JSON throws here
                            // and reaches the outer catch, which logs the exception and shows the
                            // generic error toast.
                            val info = Gson().fromJson(s, InfoBean::class.java)
                            val code = info.code
                            // Profile values are stored only for code 0000; any other code shows
                            // info.msg instead.
                            if (code == "0000") {
                                //帐户信息
                                val crpIdNo = info.response.crpIdNo
                                try {
                                    // Six response fields are written to BaseApplication under
                                    // fixed keys, in order, inside the inner try. A failure part
                                    // way leaves the earlier keys stored and the later ones
                                    // untouched. The greeting is set last, so a detached view
                                    // still lets all six values be stored.
                                    val bn = BaseApplication.getInstance()
                                    bn["id"] = crpIdNo
                                    bn["corporatname"] = info.response.corporationName
                                    bn["phone"] = info.response.phone
                                    bn["agentNum"] = info.response.agentnum
                                    bn["provinceCity"] = info.response.provinceCity
                                    bn["mercNum"] = info.response.mercNum
                                    //获取商户姓名
                                    requireView().findViewById<TextView>(R.id.tv_name).text = "Hi～" + info.response.mercName
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                ToastUtil.ToastShort(context,info.msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.ToastShort(context,"系统异常")
                        }
                    }

                    // A transport failure gets the same generic toast as a parse failure, after
                    // the base handler runs.
                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        ToastUtil.ToastShort(context,"系统异常")
                    }
                })
    }

    /**
     * Dispatches on the id of the tapped view, and ids without a branch do nothing. Most branches
     * only start an activity with the fragment's context.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_wallet -> {
                startActivity(Intent(context, WalletActivity::class.java))
            }
            R.id.ll_fix -> {
                val intent = Intent(context, FixPhotoActivity::class.java)
                // FixPhotoActivity receives type=main as an extra.
                intent.putExtra("type", "main")
                startActivity(intent)
            }
            R.id.ll_signout -> {
                startActivity(Intent(context, SignOutActivity::class.java))
            }
            R.id.ll_order -> {
                startActivity(Intent(context, OrderActivity::class.java))
            }
            R.id.ll_limit -> {
                startActivity(Intent(context, D0LimitActivity::class.java))
            }
            R.id.ll_title -> {
                startActivity(Intent(context, MessageActivity::class.java))
            }
            R.id.iv_question -> {
                startActivity(Intent(context, QuestionActivity::class.java))
            }
            R.id.ll_together -> {
                startActivity(Intent(context, ComeActivity::class.java))
            }
            R.id.iv_web -> {
                val intent = Intent(context, WebActivity::class.java)
                // WebActivity receives the page title and address under the extra keys title and
                // url.
                intent.putExtra("title", "有钱会刷")
                intent.putExtra("url", "http://merchant.example/helpDoc.html")
                startActivity(intent)
            }
            R.id.iv_help -> {
                startActivity(Intent(context, HelpActivity::class.java))
            }
            R.id.ll_cold -> {
                startActivity(Intent(context, ColdActivity::class.java))
            }
            R.id.rl_info -> {
                startActivity(Intent(context, InfoActivity::class.java))

            }
            R.id.rl_change -> {
                startActivity(Intent(context, ChangePwbActivity::class.java))
            }

            // Starts the login screen and then finishes the host activity, so back does not return
            // to it. Both !! operators throw if the fragment is detached when the row is tapped.
            R.id.ll_exit -> {
                val intent = Intent()
                intent.setClass(context!!, LoginActivity::class.java)
                startActivity(intent)
                activity!!.finish()
            }
            R.id.ll_setting -> {
                val intent = Intent()
                intent.setClass(context!!, SettingActivity::class.java)
                startActivity(intent)
            }
            R.id.ll_call -> {
                // Shows an action-sheet AlertView with a cancel label and a single entry, and the
                // listener branches on the position it receives. setCancelable(true) lets the
                // sheet be dismissed without a choice.
                AlertView("联系方式", null,
                        "取消", null, arrayOf("拨打电话"), context, AlertView.Style.ActionSheet,
                        OnItemClickListener { o, position ->
                            when (position) {
                                //拨打电话
                                0 -> {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call, so no call permission is needed.
                                    // NEW_TASK is set on the intent.
                                    val data = Uri.parse("tel:" + "4000000000")
                                    val phoneIntent = Intent()
                                    phoneIntent.action = Intent.ACTION_DIAL
                                    phoneIntent.data = data
                                    phoneIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(phoneIntent)
                                }
                                // Opens the mqqwpa URI with ACTION_VIEW. If no app handles it,
                                // startActivity throws ActivityNotFoundException, which is caught
                                // here as Exception and reported with a toast.
                                1 -> try {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "100000000" + "&version=1")))
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    ToastUtil.ToastShort(context,"请先安装QQ!")
                                }

                            }
                        }).setCancelable(true).show()

            }
            // Builds a bottom grid sheet with one item, tagged 0. The listener dismisses the sheet
            // first and then reads the item's tag as Int to choose the share target.
            R.id.ll_share -> {
                //加入分享微信
                val sheet = QMUIBottomSheet.BottomGridSheetBuilder(activity)
                        .addItem(R.mipmap.wechat, "分享到微信", 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                        .setOnSheetItemClickListener { dialog, itemView ->
                            dialog.dismiss()
                            val tag = itemView.tag as Int
                            if (tag == 0) {//微信好友
                                val intent = Intent()
                                // An explicit ComponentName sends this ACTION_SEND text straight
                                // to that package's share screen instead of a chooser. If the
                                // package is not installed, ActivityNotFoundException is caught
                                // and a toast asks the user to install it.
                                intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")//分享到微信好友
                                intent.action = Intent.ACTION_SEND
                                 intent.putExtra(Intent.EXTRA_TEXT, "迅收银是针对批发零售、" +
                                         " 连锁商店、餐饮娱乐及教育培训等各行各业有着收付款业务" +
                                         "需求的用户推出的一款应用。" +
                                         "它具有账户管理、查询、提现、修改密码等功能，" +
                                         "致力于为中小企业提供便捷、高效、安全、贴心的服务。" +
                                         "下载地址 https://sj.qq.com/myapp/detail.htm?apkName=com.xy.xsy")
                                 // Kdescription is sent as an additional string extra alongside
                                 // EXTRA_TEXT; nothing in this fragment reads it back.
                                 intent.putExtra("Kdescription", "shareTextToWechatFriend")//描述
                                 intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                 try {
                                     startActivity(intent)
                                 } catch (e: ActivityNotFoundException) {
                                     ToastUtil.ToastShort(context, "请先安装微信!")
                                 }
                            } else if (tag == 1) {//微信朋友圈
                                // Builds the same send intent as the tag 0 branch, with the same
                                // text and extras, but addresses the second component name.
                                val intent = Intent()
                                intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")//分享到微信朋友圈
                                intent.action = Intent.ACTION_SEND
                                intent.putExtra(Intent.EXTRA_TEXT, "迅收银是针对批发零售、" +
                                        " 连锁商店、餐饮娱乐及教育培训等各行各业有着收付款业务" +
                                        "需求的用户推出的一款应用。" +
                                        "它具有账户管理、查询、提现、修改密码等功能，" +
                                        "致力于为中小企业提供便捷、高效、安全、贴心的服务。" +
                                        "下载地址 https://sj.qq.com/myapp/detail.htm?apkName=com.xy.xsy")
                                intent.putExtra("Kdescription", "shareTextToWechatFriend")//描述
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    ToastUtil.ToastShort(context, "请先安装微信!")
                                }
                            }
                        }
                        .build()
                sheet.show()
            }


            R.id.rl_agent -> {
                startActivity(Intent(context, AgentActivity::class.java))
            }
            R.id.rl_me_card_manage -> {
                startActivity(Intent(context, CardManageActivity::class.java))
            }
            R.id.tv_trans -> {
                startActivity(Intent(context, TransFragment::class.java))
            }
            R.id.ll_fee -> {
                startActivity(Intent(context, BusinessFeeActivity::class.java))
            }
        }

    }

    /**
     * Builds a loading tip dialog with fixed wording, stores it in mTipDialog and returns it. The
     * back key and outside touches cannot dismiss it, so it closes only when code calls dismiss on
     * it.
     */
    private fun initDialog(): QMUITipDialog {
        mTipDialog = QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍等...")
                .create()
        mTipDialog.setCancelable(false)
        mTipDialog.setCanceledOnTouchOutside(false)
        return mTipDialog
    }
}
