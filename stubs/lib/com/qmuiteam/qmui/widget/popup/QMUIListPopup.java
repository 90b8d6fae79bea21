/*
 * Stand-in for QMUI 1.x's QMUIListPopup (com.qmuiteam.qmui.widget.popup), which QMUI 2.0.1 no
 * longer has: a list of the adapter's rows in a PopupWindow beside its anchor, below it when the
 * preferred direction is bottom (moved by the offset given for that case) and above it otherwise;
 * as high as its rows, at most the given height. Only the members the app calls.
 */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.R;

public class QMUIListPopup {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;
    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int ANIM_AUTO = 4;

    private final Context context;
    private final BaseAdapter adapter;
    private final PopupWindow window;
    private int direction;
    private int animStyle = ANIM_AUTO;
    private int offsetYWhenBottom;

    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        this.context = context;
        this.direction = direction;
        this.adapter = adapter;
        window = new PopupWindow(context);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A plain white window, without the rounded background and arrow that QMUI's popup draws.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(onItemClickListener);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight() + list.getDividerHeight();
        }
        window.setContentView(list);
        window.setWidth(width);
        window.setHeight(Math.min(height, maxHeight));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setPreferredDirection(int direction) {
        this.direction = direction;
    }

    public void setPositionOffsetYWhenBottom(int offset) {
        offsetYWhenBottom = offset;
    }

    public void show(View anchor) {
        // The preferred direction is used as given, and DIRECTION_NONE counts as above. QMUI can
        // switch sides when the screen has no room on the preferred one.
        boolean below = direction == DIRECTION_BOTTOM;
        if (animStyle == ANIM_GROW_FROM_LEFT) {
            window.setAnimationStyle(below ? R.style.QMUI_Animation_PopDownMenu_Left : R.style.QMUI_Animation_PopUpMenu_Left);
        } else if (animStyle == ANIM_GROW_FROM_RIGHT) {
            window.setAnimationStyle(below ? R.style.QMUI_Animation_PopDownMenu_Right : R.style.QMUI_Animation_PopUpMenu_Right);
        } else {
            // ANIM_AUTO falls through to the centre animation here, whereas QMUI picks one from
            // where the anchor sits.
            window.setAnimationStyle(below ? R.style.QMUI_Animation_PopDownMenu_Center : R.style.QMUI_Animation_PopUpMenu_Center);
        }
        int x = (anchor.getWidth() - window.getWidth()) / 2;
        window.showAsDropDown(anchor, x, below ? offsetYWhenBottom : -anchor.getHeight() - window.getHeight());
    }

    public void dismiss() {
        window.dismiss();
    }
}
