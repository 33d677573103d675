package com.brivonia.wzhxl.ui.main.recommend

import i5.a_2

class DismissPullRefreshingAction(private val loadingView: o4.a_2?) : a_2 {
    /**
     * Only the pull-refresh indicator is dismissed; a null view does nothing.
     */
    override fun run() {
        loadingView?.dismissPullRefreshing()
    }
}
