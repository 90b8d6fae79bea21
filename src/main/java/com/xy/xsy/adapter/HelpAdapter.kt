/*
 * Lists help topics, with each row showing a title, a subtitle and an icon that Glide loads.
 * Tapping a row opens HelpDetailActivity for that topic, passing its title and contentId as extras
 * under the keys "title" and "contentId". Each call to onCreateViewHolder also builds a fresh
 * loading QMUITipDialog into mTipDialog, replacing the previous one. An OnUpdateListener can be
 * registered through setOnUpdateListener.
 */
package com.xy.xsy.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xy.xsy.Bean.HelpBean
import com.xy.xsy.R
import com.xy.xsy.activity.HelpDetailActivity

class HelpAdapter : RecyclerView.Adapter<HelpAdapter.Holder> {
    var list: List<HelpBean.ResponseBean>
    var context: Context
    lateinit var mTipDialog: QMUITipDialog
    lateinit var updateListener: OnUpdateListener

    constructor(context: Context, list: List<HelpBean.ResponseBean>) : super() {
        this.context = context
        this.list = list
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.tv_title.text = list[position].title
        holder.tv_content.text = list[position].subTitle
        //加载图片
        Glide.with(context)
            .load(list[position].iconUrl)
            .placeholder(R.drawable.ic_launcher)
            .into(holder.iv_icon)
        holder.rl_content.setOnClickListener {
            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so startActivity on this context needs
            // the adapter to be built with an Activity context.
            val intent = Intent(context, HelpDetailActivity::class.java)
            intent.putExtra("title",list[position].title)
            intent.putExtra("contentId",list[position].contentId)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        initDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.lelp_item, null, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class Holder : RecyclerView.ViewHolder {
        var tv_title: TextView
        var tv_content: TextView
        var iv_icon: ImageView
        var rl_content: RelativeLayout

        constructor(itemView: View) : super(itemView) {
            tv_title = itemView.findViewById(R.id.tv_title)
            tv_content = itemView.findViewById(R.id.tv_content)
            iv_icon = itemView.findViewById(R.id.iv_icon)
            rl_content = itemView.findViewById(R.id.rl_content)
        }
    }

    interface OnUpdateListener {
        fun onClick()
    }

    /**
     * Builds a loading-icon tip dialog with a fixed wait message that neither the back button nor
     * a tap outside can dismiss, stores it in mTipDialog and also returns it.
     */
    private fun initDialog(): QMUITipDialog {
        mTipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍等...")
            .create()
        mTipDialog.setCancelable(false)
        mTipDialog.setCanceledOnTouchOutside(false)
        return mTipDialog
    }

    fun setOnUpdateListener(updateListener: OnUpdateListener) {
        this.updateListener = updateListener
    }
}
