/*
 * Shows a row of text labels in a horizontal RecyclerView with no click handling. The adapter
 * shares the view's list, so addAll() and clean() change only the data, and update() must follow
 * for the labels on screen to change.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonia.wzhxl.ui.adapter.QaLabelListAdapter

class BannerQaLabelListView : RecyclerView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    lateinit var linearLayoutManager:LinearLayoutManager

    lateinit var iconListAdapter: QaLabelListAdapter

    val list = mutableListOf<String>()

    private fun initView() {
        clipChildren=false
        clipToPadding=false
        // Nested scrolling is off, so this list does not pass its scrolling on to a
        // nested-scrolling parent.
        isNestedScrollingEnabled=false
        overScrollMode = View.OVER_SCROLL_NEVER
        linearLayoutManager =  LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        layoutManager = linearLayoutManager
        // The adapter holds this same list object, which is why update() only needs to notify it.
        iconListAdapter= QaLabelListAdapter(list)
        adapter = iconListAdapter
    }

    fun addAll(beans: MutableList<String>){
        list.addAll(beans)

    }

    fun clean(){
        list.clear()

    }

    fun update() {
        iconListAdapter.notifyDataSetChanged()
    }

}
