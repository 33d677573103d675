/*
 * Hides the view's pull-refresh indicator when run, if there is a view.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissRefreshAction(val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }

}
