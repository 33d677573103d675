package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.functions.Action
import app.update.UpdateView

internal class DismissPullRefreshTask(
    private val view: UpdateView?
) : Action {
    override fun run() {
        // Hides the pull-refresh indicator; a null view makes this a no-op.
        view?.dismissPullRefreshing()
    }
}
