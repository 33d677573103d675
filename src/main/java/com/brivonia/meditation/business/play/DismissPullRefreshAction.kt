package com.brivonia.meditation.business.play

import app.update.UpdateView
import functional.a_2

/**
 * 关闭下拉刷新Action
 */
@Suppress("UNCHECKED_CAST")
class DismissPullRefreshAction(private val updateView: UpdateView?) : a_2 {
    /**
     * A null view makes this a no-op; otherwise the pull-refresh indicator is dismissed.
     */
    override fun run() {
        updateView?.apply {
            dismissPullRefreshing()
        }
    }
}
