/*
 * Lays out menu icons in a five-column grid and turns a tap into a search page on the H5 host.
 * Items are added one at a time with add(), either as a ready CommonListBean or built from a name
 * and an icon. clean() empties the list, and nothing redraws until update() notifies the adapter
 * that shares the list.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonia.wzhxl.model.CommonListBean
import com.brivonia.wzhxl.ui.adapter.BannerTypeIconListAdapter
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper

class BannerTypeIconListView : RecyclerView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    lateinit var gridLayoutManager:GridLayoutManager

    lateinit var iconListAdapter: BannerTypeIconListAdapter

    val list = mutableListOf<CommonListBean>()

    private fun initView() {
        clipChildren=false
        clipToPadding=false
        isNestedScrollingEnabled=false
        overScrollMode = View.OVER_SCROLL_NEVER
        // With five columns, ten items fill two rows.
        gridLayoutManager =  GridLayoutManager( context, 5)
        layoutManager = gridLayoutManager
        iconListAdapter = BannerTypeIconListAdapter(list)
        adapter = iconListAdapter
        iconListAdapter.setOnItemClickListener { adapter, view, position ->
            var type=list.get(position).name!!
            // Any name containing 全部 searches with an empty keyword, so the URL ends in "keyword="
            // with nothing after it.
            if (type.contains("全部")){
                type=""
            }
            UpLogHelper.logWithPageWithDefaults("app_find_menu", "app_发现_点击菜单按钮")
            "${ApiH5.HOST_H5}zixun/index.html?#/search-filter?keyword=$type".jumpUrlWeb(context)
        }
    }

    fun add(bean: CommonListBean){
        list.add(bean)

    }
    /**
     * Builds a CommonListBean from the two values and adds it through the other overload.
     */
    fun add(name:String,icon:Int){
        val bannerBean= CommonListBean().apply {
            this.icon = icon
            this.name = name
        }
        add(bannerBean)
    }

    fun clean(){
        list.clear()

    }

    fun update() {
        iconListAdapter.notifyDataSetChanged()
    }

}
