/*
 * Shows the merchant's settlement bank card and lets the user open ChangeCardActivity to change
 * it. getBankData posts the stored business number as mercNum and parses the JSON reply. On code
 * "0000", it fills the card number, bank name, holder name, icon, background tint, background
 * image and review status, and saves CRP_ID_NO into id. The change button later forwards that id.
 * getBgColor and getIvBg turn the bank name into a color resource and a picture. getBankData runs
 * from init and again from onRestart, so the card view is reloaded whenever the screen comes back
 * after being stopped.
 */
package com.xy.xsy.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.xy.xsy.BaseApplication
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.HideNumberUtil
import com.xy.xsy.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_card_manage.*
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class CardManageActivity : BaseActivity() {
    /**
     * Bank-name lists used only by getBgColor. It scans blue, red, green, yellow, then violet, in
     * that order, so a name found in an earlier list wins.
     */
    private var blueColor = arrayOf(
        "中国建设银行",
        "交通银行",
        "兴业银行",
        "中国民生银行",
        "浦发银行",
        "天津银行",
        "广东发展银行",
        "齐鲁银行",
        "威海市商业银行",
        "上海银行"
    )

    private var redColor = arrayOf(
        "中国银行",
        "华夏银行",
        "中国人民银行",
        "招商银行",
        "广发银行",
        "大连银行",
        "青岛银行",
        "中信银行",
        "北京银行",
        "中国工商银行",
        "南京银行"
    )

    private var greenColor = arrayOf(
        "中国农业发展银行",
        "中国农业银行",
        "中国信合",
        "中国邮政储蓄银行",
        "烟台银行",
        "日照银行"
    )

    private var yellowColor = arrayOf(
        "宁波银行",
        "浙商银行",
        "平安银行",
        "恒丰银行"
    )

    private var violetColor = arrayOf(
        "中国光大银行"
    )

    /**
     * CRP_ID_NO from the last successful load. It stays empty until getBankData succeeds, and is
     * sent as the "id" extra to ChangeCardActivity.
     */
    var id: String = ""

    override fun init() {
        top_left.text = "我的"
        top_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        bt_change.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var mIntent =
                    Intent(this@CardManageActivity, ChangeCardActivity::class.java)
                // Reads id when the button is tapped, not when the listener is set, so it always
                // sends the value from the latest successful load.
                mIntent.putExtra("id", id)
                startActivity(mIntent)
            }
        })
        top_title.text = "卡片管理"
        getBankData()
    }

    override fun initLayout(): Int {
        return R.layout.activity_card_manage
    }

    private fun getBankData() {
        mTipDialog.show()
        OkGo.post<String>("http://merchant.example/merController/selectAccCardInfoBymercNum.action")
            .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
            .execute(object : StringCallback() {
                override fun onSuccess(result: String, call: Call, response: Response) {
                    mTipDialog.dismiss()
                    LogUtils.d(result)
                    try {
                        val res = JSONObject(result)
                        // Only code "0000" fills the view; otherwise the server's msg is toasted
                        // and the fields keep their old values.
                        if (res.get("code") == "0000") {
                            val result2 = res.get("response") as JSONObject

                            //卡号
                            bank_number.setText(
                                HideNumberUtil.hideCardNo(
                                    6,
                                    4,
                                    result2.getString("CLR_MERC")
                                )
                            )
                            //银行名称
                            bank_name.setText(result2.getString("HEADQUARTERSBANK"))
                            id = result2.getString("CRP_ID_NO")
                            //设置背景颜色
                            ll_bg.background.setColorFilter(
                                ContextCompat.getColor(
                                    context, getBgColor(result2.getString("HEADQUARTERSBANK"))
                                ), PorterDuff.Mode.SRC_IN
                            )
                            //显示银行图标
                            var pic = result2.getString("iconUrl")
                            //持卡人姓名
                            bank_person_name.setText(
                                HideNumberUtil.hideCardNo(
                                    1,
                                    0,
                                    result2.getString("SETTLEMENTNAME")
                                )
                            )
                            //显示背景图片
                            getIvBg(result2.getString("HEADQUARTERSBANK"), iv_bg)
                            // With no iconUrl, the launcher icon is shown; otherwise the relative
                            // path is joined to the server base and loaded through Glide.
                            if (TextUtils.isEmpty(pic)) {
                                Glide.with(context).load(R.drawable.ic_launcher)
                                    .into(bank_icon)
                            } else {
                                Glide.with(context).load("http://merchant.example/" + pic).into(bank_icon)
                            }
                            var s: String = ""
                            //审核状态 0、1 审核中 2 暂无提示 3 驳回
                            var state = result2.getString("status")
                            // Status "0" or "1" means the new card is under review, and "3" means
                            // it was rejected. "2" and any other value give an empty string, which
                            // clears the label.
                            s = when (state) {
                                "0", "1" -> {
                                    "新卡审核中，将继续使用原卡结算"
                                }
                                "2" -> {
                                    ""
                                }
                                "3" -> {
                                    "新卡审核驳回，将继续使用原卡结算或重新变更"
                                }
                                else -> {
                                    ""
                                }
                            }
                            bank_status.setText(s)


                        } else {
                            ToastUtil.ToastShort(context, res.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtil.ToastShort(context, "服务器异常")
                        mTipDialog.dismiss()
                    }
                }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    ToastUtil.ToastShort(context, "服务器异常")
                    mTipDialog.dismiss()
                }
            })
    }

    /**
     * Picks the card background by substring. The first matching branch wins, so the order of
     * checks decides the result. For example, "中国农业银行" contains "农业银行" and gets nong. A name
     * matching no branch falls back to corn.
     */
    private fun getIvBg(s: String, iv_bg: ImageView) {
        when {
            s.contains("北京银行") -> {
                iv_bg.setImageResource(R.mipmap.bjyh)
            }
            s.contains("工商银行") -> {
                iv_bg.setImageResource(R.mipmap.gsyh)
            }
            s.contains("华夏银行") -> {
                iv_bg.setImageResource(R.mipmap.hxyh)
            }
            s.contains("交通银行") -> {
                iv_bg.setImageResource(R.mipmap.jtyh)
            }
            s.contains("浦发银行") -> {
                iv_bg.setImageResource(R.mipmap.pfyh)
            }
            s.contains("兴业银行") -> {
                iv_bg.setImageResource(R.mipmap.xyyh)
            }
            s.contains("农业银行") -> {
                iv_bg.setImageResource(R.mipmap.nong)
            }
            s.contains("邮政储蓄") -> {
                iv_bg.setImageResource(R.mipmap.yzyh)
            }
            s.contains("人民银行") -> {
                iv_bg.setImageResource(R.mipmap.rmyh)
            }
            s.contains("中国银行") -> {
                iv_bg.setImageResource(R.mipmap.zgyh)
            }
            s.contains("中信银行") -> {
                iv_bg.setImageResource(R.mipmap.zxyh)
            }
            else -> {
                iv_bg.setImageResource(R.mipmap.corn)
            }
        }

    }

    /**
     * Matching is reversed from getIvBg: a list entry must contain the whole name, not the other
     * way round. For example, "交通银行" equals a blue entry and returns card_blue. A name like
     * "交通银行上海分行" is longer than every entry, matches none, and falls through to card_green.
     */
    private fun getBgColor(name: String): Int {
        for (color in blueColor) {
            if (color.contains(name)) {
                return R.color.card_blue
            }
        }
        for (color in redColor) {
            if (color.contains(name)) {
                return R.color.card_red
            }
        }
        for (color in greenColor) {
            if (color.contains(name)) {
                return R.color.card_green
            }
        }
        for (color in yellowColor) {
            if (color.contains(name)) {
                return R.color.card_yellow
            }
        }
        for (color in violetColor) {
            if (color.contains(name)) {
                return R.color.card_violet
            }
        }
        return R.color.card_green
    }

    /**
     * Reloads the card after the activity is stopped and shown again, e.g. on return from
     * ChangeCardActivity, so a new status or card appears.
     */
    override fun onRestart() {
        super.onRestart()
        getBankData()
    }
}
