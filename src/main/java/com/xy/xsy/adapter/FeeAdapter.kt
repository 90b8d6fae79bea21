/*
 * Binds a list of fee options to rows that show T0 debit and credit rates, a logo, a daily quota
 * progress bar and an optional cover overlay, and lets the user pick an option through the row's
 * select button. onCreateViewHolder builds the loading dialog that the select handler later shows
 * and dismisses around the request. The request sends an encrypted JSON map. The reply's decrypted
 * payload carries a code and a message, and a "0000" code triggers the update listener. That
 * listener is lateinit, so setOnUpdateListener must run before any selection succeeds.
 */
package com.xy.xsy.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xy.xsy.Bean.BusinessFeeBean
import com.xy.xsy.R

import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.google.gson.Gson
import com.xy.xsy.BaseApplication
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.ToastUtil

import es.dmoral.toasty.Toasty

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.HashMap

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

/**
 * Each list item supplies strings for the option name, rates, logo URL, daily sums, cover flag and
 * selection number. The context is used for inflation, Glide, dialogs and toasts.
 */
class FeeAdapter(var context: Context, var list: List<BusinessFeeBean.ResponseBean.OptimizationFeeListBean>) :
  RecyclerView.Adapter<FeeAdapter.Holder>() {
  /**
   * Reading this before setOnUpdateListener has run throws UninitializedPropertyAccessException.
   */
  lateinit var updateListener: OnUpdateListener
  /**
   * initDialog reassigns this on every onCreateViewHolder call, so all rows use whichever dialog
   * was built last.
   */
  lateinit var mTipDialog: QMUITipDialog
  /**
   * Looks up each child view once per inflated row, so binding does no further view searches.
   */
  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var fee_title: TextView = itemView.findViewById<TextView>(R.id.fee_title)
    var t0DebitCardFee: TextView = itemView.findViewById<TextView>(R.id.t0DebitCardFee)
    var t0CreditCardFee: TextView = itemView.findViewById<TextView>(R.id.t0CreditCardFee)
    var fee_progress: ProgressBar = itemView.findViewById<ProgressBar>(R.id.fee_progress)
    var tv_rest: TextView = itemView.findViewById<TextView>(R.id.tv_rest)
    var tv_select: TextView = itemView.findViewById<TextView>(R.id.tv_select)
    var iv_icon: ImageView = itemView.findViewById<ImageView>(R.id.iv_icon)
    var iv_info: ImageView = itemView.findViewById<ImageView>(R.id.iv_info)
    var iv_cover: ImageView = itemView.findViewById<ImageView>(R.id.iv_cover)
    var rl_root: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_root)
    var rl_cover: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_cover)
  }

  /**
   * Lays out one row: cover, info icon, texts, logo and quota bar, then wires the info and select
   * clicks.
   */
  override fun onBindViewHolder(holder: Holder, position: Int) {
    // Measures the root with no size limits to get its natural content height, which is then
    // copied to the cover so the overlay spans the whole row.
    var measureSpec =
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    var measureSpec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    holder.rl_root.measure(measureSpec, measureSpec1);
    var params = RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.height = holder.rl_root.measuredHeight
    holder.rl_cover.layoutParams = params

    try {
      // Only the flag value "1" shows the overlay. An empty, null or other value hides it, and so
      // does any exception raised while reading the item.
      var imageFlage = list?.get(position)?.imageFlage
      if (TextUtils.isEmpty(imageFlage)) {
        holder.iv_cover.visibility = View.GONE
        holder.rl_cover.visibility = View.GONE
      } else if (imageFlage.equals("1")) {
        holder.rl_cover.visibility = View.VISIBLE
        holder.iv_cover.visibility = View.VISIBLE
      } else {
        holder.iv_cover.visibility = View.GONE
        holder.rl_cover.visibility = View.GONE
      }
    } catch (e: Exception) {
      holder.iv_cover.visibility = View.GONE
      holder.rl_cover.visibility = View.GONE
    }
    // Captured by the info click handler below, which picks its header layout from this name.
    var selectName = list?.get(position)?.selectName
    if (selectName.equals("劲爆价") || selectName.equals("秒杀价")) {
      holder.iv_info.visibility = View.VISIBLE
    } else {
      holder.iv_info.visibility = View.GONE
    }
    // Shows a bottom sheet headed by the layout matching the name. Other names would get an empty
    // View, but the icon is hidden for them.
    holder.iv_info.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {

        var builder = QMUIBottomSheet.BottomListSheetBuilder(context)
        var inflate: View = View(context)
        if (selectName.equals("劲爆价")) {
          inflate = LayoutInflater.from(context).inflate(R.layout.fee_question, null, false)
        } else if (selectName.equals("秒杀价")) {
          inflate = LayoutInflater.from(context).inflate(R.layout.ms_question, null, false)
        }
        builder.addHeaderView(inflate)
          .setOnSheetItemClickListener { dialog, itemView, position, tag ->
            dialog.dismiss()
          }
          .build().show()

      }
    })


    val textView = holder.tv_rest;

    holder.fee_title.text = selectName
    holder.t0DebitCardFee.text = Html.fromHtml("<font color=\"#363636\">T0 借记卡费率 </font>" +
      "<font color=\"#6f7cff\">" + list?.get(position)?.t0DebitCardFee + "%" + "</font>")
    holder.t0CreditCardFee.text = Html.fromHtml("<font color=\"#363636\">T0 贷记卡费率 </font>" +
      "<font color=\"#6f7cff\">" + list?.get(position)?.t0CreditCardFee + "%" + "</font>")
    Glide.with(context).load(list?.get(position)?.logoUrl).placeholder(R.drawable.ic_launcher)
      .into(holder.iv_icon)
    // Sums are compared by their integer part only, e.g. "12.5" becomes 12. The shown total and
    // percentage use the full decimal values.
    try {
      var sysDaySum: Int? = list?.get(position)?.sysDaySum!!.split(".")[0].toInt()
      var i =
        list?.get(
          position
        )?.sysDayFinishSum!!.split(".")[0].toInt() + list?.get(position)?.realityDayFinishSum!!.split(
          "."
        )[0].toInt()
      // The finished total is over quota, so the row shows the total with 100%, greys the button
      // and clamps progress to the max. E.g. quota "100" with finished "80.5" and "30" gives i=110
      // and the text "110.50元 100.00%", and the bar shows 100/100.
      if (i!! > sysDaySum!!) {
        var df = DecimalFormat("0.00")//格式化小数，不足的补0
        df.maximumFractionDigits = 2//最多两位小数
        df.groupingSize = 0//不显示千分位
        df.roundingMode = RoundingMode.FLOOR//直接截断
        textView.text = df.format(
          list?.get(
            position
          )?.sysDayFinishSum!!.toDouble() + list?.get(position)?.realityDayFinishSum!!.toDouble()
        ) + "元 100.00%"
        holder.tv_select.setBackgroundResource(R.drawable.fee_bg_false)
        holder.tv_select.setTextColor(ContextCompat.getColor(context, R.color.grey))
        i = sysDaySum
      } else if (sysDaySum == 0) {
        holder.tv_select.setBackgroundResource(R.drawable.fee_bg_false)
        holder.tv_select.setTextColor(ContextCompat.getColor(context, R.color.grey))
        textView.text = "0.00元 100.00%"
        i = 100
        sysDaySum = 100
      } else if (i!! == sysDaySum!!) {
        var df = DecimalFormat("0.00")//格式化小数，不足的补0
        df.maximumFractionDigits = 2//最多两位小数
        df.groupingSize = 0//不显示千分位
        df.roundingMode = RoundingMode.FLOOR//直接截断
        textView.text = df.format(
          list?.get(
            position
          )?.sysDayFinishSum!!.toDouble() + list?.get(position)?.realityDayFinishSum!!.toDouble()
        ) + "元 100.00%"
        holder.tv_select.setBackgroundResource(R.drawable.fee_bg_false)
        holder.tv_select.setTextColor(ContextCompat.getColor(context, R.color.grey))
      } else {
        holder.tv_select.setBackgroundResource(R.drawable.fee_bg)
        holder.tv_select.setTextColor(ContextCompat.getColor(context, R.color.title))
        var df = DecimalFormat("0.00")//格式化小数，不足的补0
        df.maximumFractionDigits = 2//最多两位小数
        df.groupingSize = 0//不显示千分位
        df.roundingMode = RoundingMode.FLOOR//直接截断
        textView.text = df.format(
          list?.get(
            position
          )?.sysDayFinishSum!!.toDouble() + list?.get(position)?.realityDayFinishSum!!.toDouble()
        ) + "元 " + df.format(
          ((list?.get(position)?.sysDayFinishSum!!.toDouble() +
            list?.get(position)!!.realityDayFinishSum!!.toDouble()) / list?.get(position)?.sysDaySum!!.toDouble() * 100)
        ) + "%"
      }
      // Set after the branches because they may have clamped i and sysDaySum.
      holder.fee_progress.max = sysDaySum
      holder.fee_progress.progress = i
    } catch (e: Exception) {
      e.printStackTrace()
    }
    holder.tv_select.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        mTipDialog.show()
        // Sends the row's selection number with the agent and merchant numbers read from app
        // storage, which default to "".
        var map = HashMap<String, String>()
        map.put("selectNum", list[position].selectNum)
        map.put("agentNum", BaseApplication.getInstance().get("agentNum", ""))
        map.put("mercNum", BaseApplication.getInstance().get("business_number", ""))
        val json = Gson().toJson(map)
        LogUtils.d(json)
        // The JSON is DES3-encoded and posted as the form field requestData.
        OkGo.post<String>("https://fee-service.example/pmsOptimizationFee/chooseFee.action").params(
          "requestData", Des3Util.encode(json)
        ).execute(object : StringCallback() {
          override fun onSuccess(s: String?, call: Call?, response: Response?) {
            // The dialog is dismissed first so it closes even if parsing below fails.
            mTipDialog.dismiss()
            try {
              // The reply is JSON whose responseData field, once decoded, is JSON with code and
              // msg.
              val responseMsg = JSONObject(s);
              val responseData = Des3Util.decode(responseMsg.getString("responseData"))
              LogUtils.d(responseData)
              val jsonObject = JSONObject(responseData)
              if (jsonObject.getString("code") == "0000") {
                ToastUtil.ToastCenter(context, jsonObject.getString("msg"))
                updateListener.onClick()
              } else {
                ToastUtil.ToastCenter(context, jsonObject.getString("msg"))
              }
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }

          // Any network or HTTP failure shows one generic error toast.
          override fun onError(call: Call?, response: Response?, e: Exception?) {
            super.onError(call, response, e)
            mTipDialog.dismiss()
            Toasty.error(context, "服务器异常").show()
          }
        })

      }
    })
  }

  /**
   * Builds the dialog here so mTipDialog exists before any bound row can be clicked.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    initDialog()
    // Inflated without a parent, so the row's root gets no layout params from the RecyclerView.
    var inflate = LayoutInflater.from(context).inflate(R.layout.fee_item, null, false)
    return Holder(inflate)
  }

  override fun getItemCount(): Int {
    return list.size
  }

  /**
   * Called after the server confirms a selection so the host can refresh.
   */
  interface OnUpdateListener {
    fun onClick()
  }

  /**
   * Builds a loading dialog that neither back nor an outside touch can close, so only the request
   * callbacks dismiss it.
   */
  private fun initDialog(): QMUITipDialog{
    mTipDialog = QMUITipDialog.Builder(context)
      .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
      .setTipWord("请稍等...")
      .create()
    mTipDialog.setCancelable(false);
    mTipDialog.setCanceledOnTouchOutside(false);
    return mTipDialog
  }
  fun setOnUpdateListener(updateListener: OnUpdateListener) {
    this.updateListener = updateListener
  }

}
