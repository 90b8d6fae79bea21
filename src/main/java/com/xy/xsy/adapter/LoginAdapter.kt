/*
 * Lists entries by their mercName and reports which row was tapped, as an adapter position,
 * through ItemClickListener. The caller looks the entry up in its own copy of the list.
 * mItemClickListener is lateinit, so it must be assigned before the first tap or the click handler
 * throws.
 */
package com.xy.xsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xy.xsy.Bean.LoginBean
import com.xy.xsy.R

class LoginAdapter : RecyclerView.Adapter<LoginAdapter.Holder> {
    var list: List<LoginBean.ResponseBean>
    val context: Context
    lateinit var mItemClickListener: ItemClickListener

    constructor(context: Context, list: List<LoginBean.ResponseBean>) : super() {
        this.context = context
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.login_item,null,false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.tv.text = list[position].mercName

        holder.rl.setOnClickListener {
                 // The position is the one captured when this row was bound, so it matches the
                 // list index only while the list has not shifted since that bind.
                 mItemClickListener.onLoginListItemClick(position)
        }
    }
    class Holder : RecyclerView.ViewHolder {
        var tv: TextView
        var rl:RelativeLayout

        constructor(itemView: View) : super(itemView) {
            tv = itemView.findViewById(R.id.tv_item)
            rl = itemView.findViewById(R.id.rl)
        }
    }

    public interface ItemClickListener{//点击条目
        fun onLoginListItemClick(position: Int)
    }
}
