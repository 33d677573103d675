package com.brivonia.meditation.business.play

import app.update.UpdateView
import functional.a_2

/**
 * 关闭下拉刷新Action
 */
@Suppress("UNCHECKED_CAST")
class DismissPullRefreshCommand(private val updateView: UpdateView?) : a_2 {
    /**
     * Only acts when updateView is non-null, dismissing pull-refresh on it.
     */
    override fun run() {
        updateView?.apply {
            dismissPullRefreshing()
        }
    }
}
