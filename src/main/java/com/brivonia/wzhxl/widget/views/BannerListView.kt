/*
 * Shows banner items in a horizontal RecyclerView whose adapter reads straight from this view's
 * own list. Callers change the list with addAll() or clean() and then call update() to redraw.
 * Tapping an item logs an event and opens that item's jump URL.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonia.wzhxl.model.BannerBean
import com.brivonia.wzhxl.ui.adapter.BannerListAdapter
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.common.uplog.UpLogHelper

class BannerListView : RecyclerView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    lateinit var linearLayoutManager:LinearLayoutManager

    lateinit var iconListAdapter: BannerListAdapter

    val list = mutableListOf<BannerBean>()

    private fun initView() {
        clipChildren=false
        clipToPadding=false
        isNestedScrollingEnabled=false
        overScrollMode = View.OVER_SCROLL_NEVER
        linearLayoutManager =  LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        layoutManager = linearLayoutManager
        // The adapter gets this same list, so edits made through addAll() and clean() reach it but
        // only appear on screen after update().
        iconListAdapter= BannerListAdapter(list)
        adapter = iconListAdapter
        iconListAdapter.setOnItemClickListener { adapter, view, position ->
            UpLogHelper.logWithPageWithDefaults("app_find_banner", "app_发现_点击banner图")
            // An item without a jumpUrl is still logged but opens nothing.
            list.get(position).jumpUrl?.jumpUrlWeb(context)
        }
    }

    fun addAll(beans: MutableList<BannerBean>){
        list.addAll(beans)

    }

    fun clean(){
        list.clear()

    }

    fun update() {
        iconListAdapter.notifyDataSetChanged()
    }

}
