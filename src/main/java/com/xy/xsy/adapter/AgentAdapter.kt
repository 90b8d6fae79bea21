/*
 * Binds a list of agent rows to a RecyclerView, where each row shows a one-based running number
 * plus three text fields from the matching AgentBean.Response1Bean. The item count is the list's
 * size, and rows read the list directly at bind time, so a changed list only shows once the
 * adapter is notified.
 */
package com.xy.xsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xy.xsy.Bean.AgentBean
import com.xy.xsy.R

class AgentAdapter(var context: Context, var list: List<AgentBean.Response1Bean>) :
    RecyclerView.Adapter<AgentAdapter.Holder>() {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The counter is one-based, so position 0 shows "1" and position 4 shows "5".
        holder.tv_count.text = (position + 1).toString()
        holder.agent_model.text = list[position].posVendorNamePosModel
        holder.agent_sn.text = list[position].posNum
        holder.agent_number.text = list[position].posBnum
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.agent_item, null, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class Holder : RecyclerView.ViewHolder {
        var agent_model: TextView
        var agent_sn: TextView
        var agent_number: TextView
        var tv_count: TextView
        var ll_item: LinearLayout

        /**
         * Looks up the row's views once, when the holder is created, so each later bind only sets
         * text.
         */
        constructor(view: View) : super(view) {
            agent_model = view.findViewById(R.id.agent_model)
            agent_number = view.findViewById(R.id.agent_number)
            agent_sn = view.findViewById(R.id.agent_sn)
            tv_count = view.findViewById(R.id.tv_count)
            ll_item = view.findViewById(R.id.ll_item)
        }
    }
}
