/*
 * Action that ends the pull-refresh indicator, as the counterpart of showPullRefreshing in
 * DeledeIMShowLoading, and it does nothing when the view is null.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.functions.Action
import app.update.UpdateView

/**
 * 结束刷新
 */
class DismissRefreshTask(private val view: UpdateView?) : Action {

    override fun run() {
        view?.dismissPullRefreshing()
    }

}
