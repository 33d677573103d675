/*
 * An RxJava Action whose run stops pull-refreshing on updateView, skipped entirely if updateView
 * is null.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.functions.Action

/**
 * 关闭下拉刷新Action
 */
@Suppress("UNCHECKED_CAST")
class DismissPullRefreshJob(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.apply {
            dismissPullRefreshing()
        }
    }
}
