package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.functions.Action
import app.update.UpdateView

internal class DismissPullRefreshAction(
    private val view: UpdateView?
) : Action {
    override fun run() {
        // Hides the pull-refresh indicator; nothing happens without a view.
        view?.dismissPullRefreshing()
    }
}
