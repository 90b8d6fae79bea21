/*
 * Lists one order_item row per DingDTO.ResponseBean. onCreateViewHolder inflates a row and
 * MyHolder finds its five TextViews once. onBindViewHolder then fills those views from the bean at
 * each position. The list is kept as passed, and its size is the item count.
 */
package com.xy.xsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xy.xsy.Bean.DingDTO;
import com.xy.xsy.R;

import java.util.List;

/**
 * The merchant's activity subscriptions, one order_item row each.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyHolder> {

    private final Context context;
    private final List<DingDTO.ResponseBean> list;

    public OrderAdapter(Context context, List<DingDTO.ResponseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached (false), as RecyclerView requires; it attaches
        // the row itself.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        DingDTO.ResponseBean bean = list.get(position);
        holder.name.setText(bean.getEventName());
        // Prefixes the terminal number with the label "终端：".
        holder.pos.setText("终端：" + bean.getPosNum());
        // Joins the transaction amount and the target after their labels, for example amounts 500
        // and 1000 give "交易：500 / 目标：1000".
        holder.amount.setText("交易：" + bean.getTransamt() + " / 目标：" + bean.getActiveTarget());
        // Shows the period as start "至" end, with both times printed as the server sent them.
        holder.time.setText(bean.getStartCreateTime() + " 至 " + bean.getEndCreateTime());
        // The status text is shown as received, with no mapping.
        holder.status.setText(bean.getStandardStatus());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views so that each bind sets text without calling findViewById again.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView pos;
        final TextView amount;
        final TextView time;
        final TextView status;

        MyHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_event_name);
            pos = view.findViewById(R.id.tv_pos);
            amount = view.findViewById(R.id.tv_amount);
            time = view.findViewById(R.id.tv_time);
            status = view.findViewById(R.id.tv_status);
        }
    }
}
