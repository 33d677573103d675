/*
 * Action that, when run, stops the view's pull-to-refresh indicator, and does nothing if the view
 * is null.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.functions.Action

/**
 * 执行停止刷新
 */
internal class DismissPullRefreshingTask(
        private val view: UpdateView?
) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
