/*
 * Action that ends pull-refresh on the stored view when run; with no view it has no effect.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.functions.Action

/**
 * 关闭下拉刷新Action
 */
@Suppress("UNCHECKED_CAST")
class DismissPullRefreshHandler(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.apply {
            dismissPullRefreshing()
        }
    }
}
