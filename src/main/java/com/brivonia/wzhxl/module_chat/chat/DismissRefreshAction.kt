package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.functions.Action as a_2
import app.update.UpdateView

/**
 * Hides the pull-refresh indicator; a null view is ignored.
 */
class DismissRefreshAction(val view: UpdateView?) : a_2 {
    override fun run() {
        view?.dismissPullRefreshing()
    }

}
