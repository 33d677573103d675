/*
 * An RxJava Action that stops the pull-to-refresh indicator and does nothing when the view is
 * null.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.functions.Action

/**
 * PresenterChat 中的 Action：结束下拉刷新。
 */
class DismissPullRefreshTaskOne(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}
