package com.brivonia.wzhxl.ui.main.recommend

import i5.a_2
import view.LoadingView

/**
 * Does nothing when loadingView is null.
 */
class PullRefreshDismisser(private val loadingView: LoadingView?) : a_2 {

    override fun run() {
        loadingView?.dismissPullRefreshing()
    }
}
