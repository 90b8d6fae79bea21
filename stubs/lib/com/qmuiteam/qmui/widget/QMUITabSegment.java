/*
 * Stand-in for QMUI 1.x's QMUITabSegment (com.qmuiteam.qmui.widget; the served QMUI 2.0.1 has
 * no such class): a row of text tabs in their normal / selected colours with an indicator line
 * under (or over) the selected one, kept in step with a ViewPager. Only the members the app calls.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public static class Tab {
        private final CharSequence text;
        private int normalColor = Color.GRAY;
        private int selectedColor = Color.BLACK;

        public Tab(CharSequence text) {
            this.text = text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicator = new Paint();
    private int selected = -1;
    private boolean hasIndicator = true;
    private boolean indicatorTop;
    private boolean indicatorWidthAdjustContent = true;
    private OnTabClickListener onTabClickListener;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    /**
     * QMUI's QMUITabSegment takes its indicator and colour settings from its own layout
     * attributes. Here the attributes reach only the LinearLayout, so none of those settings come
     * from XML.
     */
    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void addTab(Tab tab) {
        final int index = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(tab.normalColor);
        view.setOnClickListener(v -> {
            selectTab(index);
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(index);
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /** Follows the pager's pages (tab titles from its adapter when useAdapterTitle) and selects its current one. */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            removeAllViews();
            // Titles are read from the adapter once. QMUI can follow the adapter's later changes
            // and rebuild the tabs; this stub never rebuilds them.
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(adapter.getPageTitle(i)));
            }
        }
        // Only onPageSelected is handled, so the indicator jumps to the new tab when the swipe
        // settles. QMUI also moves it during onPageScrolled.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? tabs.get(i).selectedColor : tabs.get(i).normalColor);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        invalidate();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorPosition(boolean isTop) {
        indicatorTop = isTop;
        invalidate();
    }

    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        indicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || selected < 0) {
            return;
        }
        TextView tab = (TextView) getChildAt(selected);
        float width = indicatorWidthAdjustContent ? Math.min(tab.getPaint().measureText(tab.getText().toString()), tab.getWidth()) : tab.getWidth();
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        float height = 2 * getResources().getDisplayMetrics().density;
        float top = indicatorTop ? 0 : getHeight() - height;
        indicator.setColor(tabs.get(selected).selectedColor);
        canvas.drawRect(left, top, left + width, top + height, indicator);
    }
}
