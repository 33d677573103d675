package com.brivonia.meditation.business.play

import app.update.UpdateView
import functional.a_2

/**
 * 关闭下拉刷新Action
 */
@Suppress("UNCHECKED_CAST")
class DismissPullRefreshTask(private val updateView: UpdateView?) : a_2 {
    /**
     * Does nothing when no view was supplied; otherwise stops the pull-refresh indicator.
     */
    override fun run() {
        updateView?.apply {
            dismissPullRefreshing()
        }
    }
}
