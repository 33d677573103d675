/*
 * When run, this Action hides the pull-refresh indicator of updateView, or does nothing if it is
 * null.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.functions.Action

/**
 * 关闭下拉刷新Action
 */
@Suppress("UNCHECKED_CAST")
class DismissPullRefreshCommand(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.apply {
            dismissPullRefreshing()
        }
    }
}
