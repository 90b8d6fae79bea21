/*
 * Shows businesses from OrderBean's resource pool. Each row gets the business name and one shared
 * province-plus-city label, and taps on a row's icon go to an ItemClickListener. The province and
 * city are fixed at construction and apply to every row, while the list drives the row count and
 * the per-row name. The caller must assign mItemClickListener before any icon is tapped, because
 * it is lateinit and reading it unset throws.
 */
package com.xy.xsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xy.xsy.Bean.OrderBean
import com.xy.xsy.R

class FocusAdapter : RecyclerView.Adapter<FocusAdapter.Holder> {
    var list: List<OrderBean.ResourcePoolBean>
    var province: OrderBean.ProvinceBean
    var city: OrderBean.CityBean
    val context: Context
    lateinit var mItemClickListener: ItemClickListener

    constructor(
        context: Context,
        list: List<OrderBean.ResourcePoolBean>,
        province: OrderBean.ProvinceBean,
        city: OrderBean.CityBean
    ) : super() {
        this.context = context
        this.list = list
        this.province = province
        this.city = city
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.focus_item, null, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = list[position].businessName
        // The province and city names are joined with no separator, so they appear as one run of
        // text.
        holder.pc.text = province.provinceName + city.name
        holder.iv_focus.setOnClickListener{
            // Passes businessNum as the id and businessName as the name, in the order the listener
            // declares them.
            mItemClickListener.onItemClick(list[position].businessNum,list[position].businessName)
        }
    }

    class Holder : RecyclerView.ViewHolder {
        var name: TextView
        var pc: TextView
        var iv_focus: ImageView

        constructor(itemView: View) : super(itemView) {
            name = itemView.findViewById(R.id.name)
            pc = itemView.findViewById(R.id.pc)
            iv_focus = itemView.findViewById(R.id.iv_focus)
        }
    }
   public interface ItemClickListener{
       //商户id，商户名称
        fun onItemClick(id: String,name:String)
    }
}
