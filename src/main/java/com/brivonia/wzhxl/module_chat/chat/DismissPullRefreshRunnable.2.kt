package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.functions.Action
import app.update.UpdateView

internal class DismissPullRefreshRunnable(
    private val view: UpdateView?
) : Action {
    override fun run() {
        // Hides the pull-refresh indicator; does nothing when the view is null.
        view?.dismissPullRefreshing()
    }
}
