package com.melrenia.des.widget.views

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.evnevel.kcr.baselibs.R

/** The list footer of BaseAdapter: a spinner while the next page loads, a line once all are in. */
class LoadMoreAdapter : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.load_more_adapter

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}
