/*
 * Same behaviour as DismissPullRefreshRunnable2: an RxJava Action that ends pull-to-refresh, and
 * does nothing for a null view.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.functions.Action

internal class DismissPullRefreshTask(val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
