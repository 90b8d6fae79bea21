package com.xy.xsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xy.xsy.Bean.CityResponseDTO;
import com.xy.xsy.R;

import java.util.List;

/**
 * City or county rows (layout province_item) showing each one's name.
 */
public class CityAdapter extends BaseAdapter {

    private final Context context;
    private final List<CityResponseDTO> list;

    public CityAdapter(Context context, List<CityResponseDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.province_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        return convertView;
    }
}
