/*
 * Backs an ExpandableListView with two collections. The ordered list of titles fixes the groups
 * and their order. The map from title to question beans gives each group's children. Every lookup
 * takes a position, finds the title in list, then reads that title's entry in parent. Both
 * collections start empty, so the list shows no groups until setList runs.
 */
package com.xy.xsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.xy.xsy.Bean.QuestionDTO;
import com.xy.xsy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The FAQ list: group titles from setList, each group's questions and answers from setParent.
 */
public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Keyed by group title. Each title in list needs an entry here, because getChildrenCount,
     * getChild and getChildView all call size() or get() on the entry they look up.
     */
    private HashMap<String, List<QuestionDTO.DataListBean.MyAgentListBean>> parent = new HashMap<>();
    private ArrayList<String> list = new ArrayList<>();

    public MyExpandableListViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Neither setter calls notifyDataSetChanged, so after setting both the caller must notify the
     * view before it redraws.
     */
    public void setParent(HashMap<String, List<QuestionDTO.DataListBean.MyAgentListBean>> parent) {
        this.parent = parent;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Worked example: with list ["A","B"] and parent {"A":[q1,q2], "B":[q3]}, getGroupCount is
        // 2, getChildrenCount(1) is 1 and getChild(0,1) is q2.
        return parent.get(list.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parent.get(list.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.parent_item, viewGroup, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group)).setText(list.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_item, viewGroup, false);
        }
        // A reused child row gets both its question and its answer text here, so no text from its
        // earlier item stays on it.
        QuestionDTO.DataListBean.MyAgentListBean item = parent.get(list.get(groupPosition)).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_question)).setText(item.getQuestion());
        ((TextView) convertView.findViewById(R.id.tv_answer)).setText(item.getAnswer());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take taps, so a child-click listener on the list gets
        // called.
        return true;
    }
}
