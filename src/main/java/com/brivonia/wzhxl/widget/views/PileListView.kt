/*
 * Horizontal RecyclerView that shows a list of strings through PileListAdapter, draws children
 * past its own bounds and never shows overscroll. Both constructors run initView, which builds the
 * layout manager and hands the list field to the adapter. Callers change data with addAll or clean
 * and must then call update, because neither of those notifies the adapter.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonia.wzhxl.ui.adapter.PileListAdapter

/**
 * 堆叠的RecycleView 横向的
 *
 */
class PileListView : RecyclerView {
    val list: MutableList<String> = ArrayList()
    lateinit var pileListAdapter: PileListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    private fun initView() {

        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = HORIZONTAL
        layoutManager = linearLayoutManager
        pileListAdapter = PileListAdapter(list)
        adapter = pileListAdapter
    }

    //加入数据，刷新需调用 update
    fun addAll(beans: List<String>) {
        list.addAll(beans)
    }

    fun clean(){
        list.clear()
    }

    fun update(){
        pileListAdapter.notifyDataSetChanged()
    }

}
