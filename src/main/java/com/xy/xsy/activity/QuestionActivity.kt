/*
 * Builds a two-level FAQ list from a bundled asset: init reads question.json, parses it with Gson
 * into QuestionDTO, and pairs each of eight hard-coded group titles with the child list at the
 * same index of dataList. These pairs go into the module-wide dataset map, which is handed with
 * the title list to MyExpandableListViewAdapter and shown in the expandable list.
 */
package com.xy.xsy.activity

import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.xy.xsy.Bean.QuestionDTO
import com.xy.xsy.R
import com.xy.xsy.adapter.MyExpandableListViewAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.FileUtil

/**
 * Top-level map keyed by group title, so it lives as long as the process; reopening the screen
 * overwrites the same eight keys rather than adding new ones.
 */
internal val dataset =
    HashMap<String, List<QuestionDTO.DataListBean.MyAgentListBean>>()

class QuestionActivity : BaseActivity() {
    override fun initLayout(): Int {
        return R.layout.activity_question
    }

    override fun init() {
        val title = findViewById<TextView>(R.id.top_title)
        title.text = "常见问题"
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.top_left).text = "首页"
        var string = FileUtil.readAssets(this, "question.json")
        var questionBean = Gson().fromJson(string, QuestionDTO::class.java)
        var dataList = questionBean.dataList
        var groupList = ArrayList<String>()
        groupList.add("Q1.刷卡到账时间问题")
        groupList.add("Q2.刷卡不到账问题")
        groupList.add("Q3.用户入网问题")
        groupList.add("Q4.交易时系统常见返回错误码")
        groupList.add("Q5.交易时终端常见返回错误码")
        groupList.add("Q6.视频认证问题")
        groupList.add("Q7.查询与调单问题")
        groupList.add("Q8.其他问题")
        (0 until groupList.size).forEach {
            val childList = dataList[it].myAgentList
            val item = ArrayList<QuestionDTO.DataListBean.MyAgentListBean>()
            // The children are copied into a new ArrayList, so the map holds its own list and not
            // the parsed one.
            item.addAll(childList)
            //添加到Map集合
            dataset.put(groupList[it], item)
        }
        val expandableListViewAdapter = MyExpandableListViewAdapter(this)
        // The adapter receives both the map and the ordered titles before it is attached, so
        // groups appear in groupList order.
        expandableListViewAdapter.setParent(dataset)
        expandableListViewAdapter.setList(groupList)
        val expandableListView = findViewById<ExpandableListView>(R.id.main_question_list)
        expandableListView.setAdapter(expandableListViewAdapter)
    }
}
