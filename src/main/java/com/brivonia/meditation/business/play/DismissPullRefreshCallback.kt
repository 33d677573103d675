/*
 * RxJava Action that calls dismissPullRefreshing on the given view; a null view makes it a no-op.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.functions.Action

/**
 * 关闭下拉刷新Action
 */
@Suppress("UNCHECKED_CAST")
class DismissPullRefreshCallback(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.apply {
            dismissPullRefreshing()
        }
    }
}
