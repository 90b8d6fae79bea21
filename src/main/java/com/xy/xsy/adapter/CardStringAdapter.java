package com.xy.xsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xy.xsy.Bean.IndustryNumResponseDTO;

import java.util.List;

/**
 * The rows of a picker list, one line each: here the industries (name and MCC code). The two
 * leading lists and the type belong to pickers that no screen of this version fills.
 */
public class CardStringAdapter extends BaseAdapter {

    private final Context context;
    private List<IndustryNumResponseDTO> datas;

    /**
     * Only datas is kept. The other arguments have no effect on what a row shows.
     */
    public CardStringAdapter(Context context, List<?> first, List<?> second, List<IndustryNumResponseDTO> datas, int type) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the whole list and redraws. datas must not be null, since getCount reads its size.
     */
    public void setDatas(List<IndustryNumResponseDTO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform's one-line layout is a bare TextView, which is why the row view itself
            // is cast below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        IndustryNumResponseDTO industry = datas.get(position);
        ((TextView) convertView).setText(industry.getJylb() + "  " + industry.getMcccode());
        return convertView;
    }
}
