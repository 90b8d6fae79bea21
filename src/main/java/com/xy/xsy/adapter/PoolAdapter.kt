/*
 * Shows business records in a RecyclerView as focus_item rows with name and city text, and
 * forwards taps on each row's icon to an ItemClickListener with that record's number and name.
 */
package com.xy.xsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xy.xsy.Bean.PoolBean
import com.xy.xsy.R

class PoolAdapter(val context: Context, var list: List<PoolBean.ResponseBean>) : RecyclerView.Adapter<PoolAdapter.Holder>() {
    private val ITEM_TYPE_HEADER = 1
    private var ITEM_TYPE_NORMAL = 0
    private var mHeaderView: View? = null
    /**
     * Must be assigned by the caller before any icon is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mItemClickListener: ItemClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.focus_item, null, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = list[position].businessName
        holder.pc.text = list[position].cityName
        // The lambda captures the position given at bind time, so a tap reports the record that
        // row was last bound to.
        holder.iv_focus.setOnClickListener {
            mItemClickListener.onItemClick(list[position].businessNum, list[position].businessName)
        }
    }

    class Holder : RecyclerView.ViewHolder {
        var name: TextView = itemView.findViewById(R.id.name)
        var pc: TextView = itemView.findViewById(R.id.pc)
        var iv_focus:ImageView= itemView.findViewById(R.id.iv_focus)
        constructor(itemView: View) : super(itemView) {

        }
    }

    /**
     * Receives the tapped record's businessNum as id and businessName as name.
     */
    interface ItemClickListener {
        fun onItemClick(id: String, name: String)
    }
    }
