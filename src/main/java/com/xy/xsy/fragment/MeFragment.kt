/*
 * Builds the personal-center screen: init wires eight rows to one click handler and fills the name
 * and number labels from values stored in BaseApplication. onClick dispatches on the clicked
 * view's id. It either opens another activity through a shared Intent, shows a share sheet, or
 * shows a contact action sheet. Placing a call needs the CALL_PHONE grant; when it is missing, the
 * handler requests it with request code 0 and onRequestPermissionsResult carries the call on once
 * the user answers. init uses synthetic view accessors, which resolve against the fragment's view,
 * so the view from initLayout must already be in place.
 */
package com.xy.xsy.fragment

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.xy.xsy.BaseApplication
import com.xy.xsy.R
import com.xy.xsy.activity.AgentActivity
import com.xy.xsy.activity.CardManageActivity
import com.xy.xsy.activity.InfoActivity
import com.xy.xsy.activity.LoginActivity
import com.xy.xsy.activity.MessageActivity
import com.xy.xsy.activity.SettingActivity
import com.xy.xsy.base.BaseFragment
import com.xy.xsy.utils.ToastUtil

import kotlinx.android.synthetic.main.me_fragment.*

/**
 * 个人中心
 */
class MeFragment : BaseFragment(), View.OnClickListener {

    override fun onClick(v: View) {
        // One Intent serves every click; navigation branches only set its target class, while the
        // share and call branches build their own intents.
        val intent = Intent()
        when (v.id) {
            R.id.rl_agent -> {
                // context!! throws if the fragment is detached when the click is delivered.
                intent.setClass(context!!, AgentActivity::class.java)
                startActivity(intent)
            }
            R.id.rl_me_card_manage -> {
                intent.setClass(context!!, CardManageActivity::class.java)
                startActivity(intent)
            }
            R.id.rl_share -> {
                // The grid sheet holds a single item whose tag is 0; the listener reads that tag
                // back to choose the share target.
                val builder = QMUIBottomSheet.BottomGridSheetBuilder(activity)
                builder.addItem(R.mipmap.wechat, "分享到微信", 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                        .setOnSheetItemClickListener { dialog, itemView ->
                            dialog.dismiss()
                            // The tag is the integer passed as the third addItem argument, so the
                            // cast holds for items added by this builder.
                            val tag = itemView.tag as Int
                            if (tag == 0) {
                                // 分享文本给微信好友
                                val intentFriend = Intent()
                                // An explicit component sends the text straight to that package's
                                // friend-share screen instead of a chooser; if the package or
                                // screen is absent, startActivity throws
                                // ActivityNotFoundException, which is caught below.
                                val cmpns = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")//分享给好友的ui界面
                                intentFriend.component = cmpns
                                intentFriend.action = Intent.ACTION_SEND
                                intentFriend.putExtra(Intent.EXTRA_TEXT, "迅收银是针对批发零售、 连锁商店、餐饮娱乐及教育培训等各行各业有着收付款业务需求的用户推出的一款应用。它具有账户管理、查询、提现、修改密码等功能，致力于为中小企业提供便捷、高效、安全、贴心的服务。下载地址 https://sj.qq.com/myapp/detail.htm?apkName=com.xy.xsy")
                                intentFriend.putExtra("Kdescription", "shareTextToWechatFriend")
                                // NEW_TASK lets the share screen start in its own task.
                                intentFriend.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                try {
                                    startActivity(intentFriend)
                                } catch (e: ActivityNotFoundException) {
                                    ToastUtil.ToastShort(context, "请先安装微信!")
                                }
                            } else if (tag == 1) {
                                // 分享文本到朋友圈
                                val intentFriend1 = Intent()
                                // This follows the tag 0 flow with the same text but targets the
                                // timeline-share screen.
                                val cmpns = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")//分享朋友圈的ui界面
                                intentFriend1.component = cmpns
                                intentFriend1.action = Intent.ACTION_SEND
                                intentFriend1.putExtra(Intent.EXTRA_TEXT, "迅收银是针对批发零售、 连锁商店、餐饮娱乐及教育培训等各行各业有着收付款业务需求的用户推出的一款应用。它具有账户管理、查询、提现、修改密码等功能，致力于为中小企业提供便捷、高效、安全、贴心的服务。下载地址 https://sj.qq.com/myapp/detail.htm?apkName=com.xy.xsy")
                                intentFriend1.putExtra("Kdescription", "shareTextToWechatFriend")
                                intentFriend1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                try {
                                    startActivity(intentFriend1)
                                } catch (e: ActivityNotFoundException) {
                                    ToastUtil.ToastShort(context, "请先安装微信!")
                                }
                            }
                        }
                        .build()
                        .show()
            }
            R.id.rl_me_message -> {
                intent.setClass(context!!, MessageActivity::class.java)
                startActivity(intent)
            }
            R.id.tv_exit -> {
                // Exit opens the login screen and finishes the host activity, so pressing back
                // does not return to this screen.
                intent.setClass(context!!, LoginActivity::class.java)
                startActivity(intent)
                activity!!.finish()
            }
            R.id.rl_me_info -> {
                intent.setClass(context!!, InfoActivity::class.java)
                startActivity(intent)
            }
            R.id.rl_me_setting -> {
                intent.setClass(context!!, SettingActivity::class.java)
                startActivity(intent)
            }
            R.id.rl_call -> {
                // The action sheet has one entry, so position 0 is the call entry; the cancel
                // button only closes the sheet.
                val alerview = AlertView("联系方式", null, "取消", null, arrayOf("拨打电话"), context, AlertView.Style.ActionSheet, OnItemClickListener { o, position ->
                    when (position) {
                        0 -> {
                            // ACTION_CALL needs the runtime CALL_PHONE grant. Without it, the
                            // grant is requested with code 0 and this click ends; the call then
                            // continues in onRequestPermissionsResult.
                            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 0)
                                return@OnItemClickListener
                            }
                            val url = "tel:4000000000"
                            val intent = Intent()
                            intent.action = Intent.ACTION_CALL
                            intent.data = Uri.parse(url)
                            // ACTION_CALL places the call at once, without the dialer asking for
                            // confirmation.
                            startActivity(intent)
                        }
                        1 -> {
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000&version=1")))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ToastUtil.ToastShort(context, "请先安装QQ!")
                            }
                        }
                        else -> {
                        }
                    }
                })
                // Cancelable means a tap outside the sheet closes it.
                alerview.setCancelable(true).show()
            }
            else -> {
            }
        }
    }

    // Handles the reply to the code-0 request made from the call sheet.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            // Only the first result is read, which matches the single permission that was
            // requested.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //用户拒绝权限
                ToastUtil.ToastShort(context, "请先授予拨打电话权限!")
            } else {
                val url = "tel:4000000000"
                val intent = Intent()
                // After a grant, ACTION_DIAL opens the dialer with the number filled in, so the
                // user still confirms the call there.
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse(url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    override fun init() {
        // The cast throws ClassCastException if the context is not an Activity.
        QMUIStatusBarHelper.translucent(context as Activity)
        rl_me_info.setOnClickListener(this)
        rl_me_card_manage.setOnClickListener(this)
        rl_share.setOnClickListener(this)
        rl_me_message.setOnClickListener(this)
        rl_me_setting.setOnClickListener(this)
        rl_agent.setOnClickListener(this)
        tv_exit.setOnClickListener(this)
        rl_call.setOnClickListener(this)
        // Values are read with an empty default, so a missing key shows only the label prefix.
        tv_business_name.text = "用户名称：" + BaseApplication.getInstance().get("business_name", "")
        tv_business_number.text = "用户编号：" + BaseApplication.getInstance().get("business_number", "")
        // The info row is hidden when the stored phone equals this fixed value. It is shown for
        // any other value, including the empty default.
        if (BaseApplication.getInstance().get("phone", "") == "10000000000") {
            rl_me_info.visibility = View.GONE
        } else {
            rl_me_info.visibility = View.VISIBLE
        }
    }

    override fun initLayout(): View {
        // Inflating with a null parent means no parent layout params are applied from the root
        // element.
        return LayoutInflater.from(context).inflate(R.layout.me_fragment, null)
    }
}
