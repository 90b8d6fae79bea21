/*
 * Shows a list of strings as one text row each in a list view and turns a tap on a row into an
 * empty handler message whose what is that row's position. The adapter keeps the caller's list
 * itself, so later changes to that list appear once the list view redraws.
 */
package com.drabetec.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabetec.R;

import java.util.List;

/** The rows of the entry history ("name/idcard"); a tapped row sends its index to the handler. */
public class OptionsAdapter extends BaseAdapter {
    private final Context mContext;
    private final Handler mHandler;
    private final List<String> mItems;

    public OptionsAdapter(Context context, Handler handler, List<String> items) {
        mContext = context;
        mHandler = handler;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast needs option_item's root to be a TextView. A recycled row gets new text and a
        // new listener, so a tap never reports the position of the row it showed before.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.option_item, parent, false));
        row.setText(mItems.get(position));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a tap on the third row sends a message with what 2.
                mHandler.sendEmptyMessage(position);
            }
        });
        return row;
    }
}
