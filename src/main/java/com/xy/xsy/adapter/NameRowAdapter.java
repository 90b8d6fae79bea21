/*
 * Base for list adapters that show one province_item row per item. The subclass supplies only
 * nameOf, and getView puts its result into the row's tv_name. The list is stored as passed and
 * read on each call, so changes to it show after notifyDataSetChanged.
 */
package com.xy.xsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xy.xsy.R;

import java.util.List;

/**
 * Region rows (layout province_item) showing each item's name; subclasses say which name.
 */
public abstract class NameRowAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> list;

    NameRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Called once per bind with the item at that position. The returned text is set on tv_name as
     * it is.
     */
    abstract String nameOf(T item);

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
            // A row is inflated only when none is handed back for reuse. A reused row is only
            // given new text.
            convertView = LayoutInflater.from(context).inflate(R.layout.province_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(nameOf(list.get(position)));
        return convertView;
    }
}
