/*
 * Binds a list of message records into a RecyclerView, one inflated message_item row per record,
 * filling its time, content and title text views; the list is read on each bind, so replacing it
 * only shows after the adapter is told its data changed.
 */
package com.xy.xsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xy.xsy.Bean.MessageBean
import com.xy.xsy.R

class MessageAdapter(val context: Context, var list: List<MessageBean.ResponseBean>) : RecyclerView.Adapter<MessageAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.message_item, null, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        holder.time.text = list[position].creationdate.toString()
        holder.content.text = list[position].content
        holder.title.text = list[position].title
    }


    class Holder : RecyclerView.ViewHolder {
        /**
         * These initializers run after the super constructor has stored itemView, so the lookups
         * find views inside the inflated row.
         */
        var time: TextView = itemView.findViewById(R.id.time)
        var content: TextView = itemView.findViewById(R.id.content)
        var title: TextView = itemView.findViewById(R.id.title)

        constructor(itemView: View) : super(itemView) {

        }
    }

}
