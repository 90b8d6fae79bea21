/*
 * Shows a two-level pick list of fee entries in a cancelable dialog and reports the chosen child's
 * group and child positions. Callers pass the list through setData, the title through setTitle and
 * a listener through setMessageListener before the first show, because onCreate reads all three at
 * that point. The inner adapter holds no data of its own and reads the outer list on every call,
 * so group counts, child counts and row labels come straight from the ExbandBean data. A child tap
 * closes the dialog and then sends both positions to the listener.
 */
package com.xy.xsy.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xy.xsy.Bean.ExbandBean;
import com.xy.xsy.R;

import java.util.List;

public class ExbandFeeDialog extends Dialog {
    private List<ExbandBean.ResponseBean> list;
    private final Context context;
    @BindView(R.id.tv_title)
    TextView mFeeTitle;
    @BindView(R.id.fee_list)
    ExpandableListView mFeeList;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ExbandFeeDialog(Context context) {

        super(context, R.style.fee_dialog);
        // Kept so the adapter can inflate row views.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exband_fee_dialog_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        mFeeTitle.setText(title);
        // The adapter reads list directly, so setData must already have supplied a non-null list.
        mFeeList.setAdapter(new ExbandAdapter());
        mFeeList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The dialog closes before the listener runs, and messageListener must be set,
                // because it is called without a null check.
                dismiss();
                messageListener.onItemChoiced(groupPosition, childPosition);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    public void setHeight() {
    }

    /**
     * Stores the list reference, which the adapter reads whenever it needs counts or rows.
     */
    public void setData(List<ExbandBean.ResponseBean> response) {
        list = response;
    }

    private MessageListener messageListener;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }


    public interface MessageListener {
        void onItemChoiced(int index, int itemId);
    }

    public class ExbandAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Each ResponseBean is one group, so an empty list shows no rows.
            return list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group's child count is the size of its event child list.
            return list.get(groupPosition).getEventChildList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A fresh view is inflated for every row; convertView is not reused.
            View groupRootView = View.inflate(context, R.layout.fee_parent_item, null);
            TextView parentItem = groupRootView.findViewById(R.id.tv_parent);
            ImageView arrowItem = groupRootView.findViewById(R.id.tv_arrow);
            parentItem.setText(list.get(groupPosition).getEventName());
            // Expanded groups show the blue down arrow and collapsed groups show the grey up
            // arrow.
            if (isExpanded) {
                arrowItem.setImageResource(R.drawable.arrow_down_blue);
            } else {
                arrowItem.setImageResource(R.drawable.arrow_up_grey);
            }
            return groupRootView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View childRootView = View.inflate(context, R.layout.fee_child_item, null);
            TextView childItem = childRootView.findViewById(R.id.tv_child);
            childItem.setText(list.get(groupPosition).getEventChildList().get(childPosition).getChildEventName());
            return childRootView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child row is selectable, so any child tap reaches the click listener set in
            // onCreate.
            return true;
        }


    }


}
