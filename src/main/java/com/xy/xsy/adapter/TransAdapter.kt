/*
 * Binds TransSearchBean list items to trans_item rows. onCreateViewHolder inflates a row and
 * Holder caches its views. onBindViewHolder fills bank, amount, reformatted send time, result code
 * and order number. It also sets a click listener that opens TransDetailActivity with the order
 * number, amount and bank name as extras.
 */
package com.xy.xsy.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xy.xsy.Bean.TransSearchBean
import com.xy.xsy.R
import com.xy.xsy.activity.TransDetailActivity

import java.text.SimpleDateFormat

/**
 * One row per transaction; tapping a row opens TransDetailActivity for its order number.
 */
class TransAdapter(var context: Context, var list: List<TransSearchBean.ResponseBean.ListBean>) :
    RecyclerView.Adapter<TransAdapter.Holder>() {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.tv_bank.text = item.getBNK_NM()
        // Appends " 元" to the amount text as given, for example "12.50" becomes "12.50 元".
        holder.tv_money.text = item.getTRANSAMT() + " 元"
        // SENDDATE is read as a 14-digit yyyyMMddHHmmss stamp and printed with dashes, a space and
        // colons. Text that does not match makes parse throw, and the bind fails.
        holder.tv_time.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(SimpleDateFormat("yyyyMMddHHmmss").parse(item.getSENDDATE())!!)
        holder.tv_result.text = item.getSYSERRCODE()
        holder.tv_order.text = item.getMERC_SYS_NO()
        // The listener is set again on every bind, so a reused row always opens the item now bound
        // to it.
        holder.ll_item.setOnClickListener {
            val intent = Intent(context, TransDetailActivity::class.java)
            // TransDetailActivity reads these extras by the keys "order", "money" and "name".
            intent.putExtra("order", item.getMERC_SYS_NO())
            intent.putExtra("money", item.getTRANSAMT())
            intent.putExtra("name", item.getBNK_NM())
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.trans_item, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up the row's views once per inflated row. trans_item must contain every id listed
     * here.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        var ll_item: LinearLayout = view.findViewById(R.id.ll_item)
        var tv_bank: TextView = view.findViewById(R.id.tv_bank)
        var tv_money: TextView = view.findViewById(R.id.tv_money)
        var tv_time: TextView = view.findViewById(R.id.tv_time)
        var tv_result: TextView = view.findViewById(R.id.tv_result)
        var tv_order: TextView = view.findViewById(R.id.tv_order)
    }
}
