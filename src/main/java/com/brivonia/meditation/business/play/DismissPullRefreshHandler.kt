package com.brivonia.meditation.business.play

import app.update.UpdateView
import functional.a_2

/**
 * 关闭下拉刷新Action
 */
@Suppress("UNCHECKED_CAST")
class DismissPullRefreshHandler(private val updateView: UpdateView?) : a_2 {
    /**
     * No-op for a null view; otherwise the pull-refresh indicator is closed.
     */
    override fun run() {
        updateView?.apply {
            dismissPullRefreshing()
        }
    }
}
