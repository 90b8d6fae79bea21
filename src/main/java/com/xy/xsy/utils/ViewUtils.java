/*
 * Measures every row the adapter makes, without limits, and sets the list's height to their sum
 * plus the dividers between them. A list inside a scrolling parent then shows all of its rows
 * without scrolling on its own.
 */
package com.xy.xsy.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a ListView that sits inside a scrolling parent to the full height of its rows.
 */
public class ViewUtils {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter the list keeps its current height.
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row takes its natural height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        // The list must already have layout params, that is, it must sit in a parent.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers come only between rows: 3 rows of 50 px with 2 px dividers give 150 + 2 × 2 =
        // 154. With no rows, max keeps the divider term at 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
