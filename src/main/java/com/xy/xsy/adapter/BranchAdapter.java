/*
 * Supplies an AdapterView with one search_item row per BranchResponseDTO, and each row's item
 * TextView shows that branch's name. The constructor stores the caller's list itself, so items the
 * caller adds or removes later show only after notifyDataSetChanged.
 */
package com.xy.xsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xy.xsy.Bean.BranchResponseDTO;
import com.xy.xsy.R;

import java.util.List;

/**
 * Rows of bank branches (their names) in the searchable branch picker.
 */
public class BranchAdapter extends BaseAdapter {

    private Context context;
    private List<BranchResponseDTO> list;

    public BranchAdapter(Context context, List<BranchResponseDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count is the list's current size, so an empty list gives an empty picker.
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
            // A row is inflated only when none is handed back for reuse. A reused row is only
            // given new text, so search_item must keep item as its TextView id.
            convertView = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item)).setText(list.get(position).getName());
        return convertView;
    }
}
