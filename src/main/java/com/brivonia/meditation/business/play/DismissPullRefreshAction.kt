/*
 * An RxJava Action that stops the view's pull-refresh indicator when run, doing nothing without a
 * view.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.functions.Action

/**
 * 关闭下拉刷新Action
 */
@Suppress("UNCHECKED_CAST")
class DismissPullRefreshAction(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.apply {
            dismissPullRefreshing()
        }
    }
}
