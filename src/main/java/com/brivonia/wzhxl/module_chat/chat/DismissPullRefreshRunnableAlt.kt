/*
 * RxJava action that behaves the same as DismissPullRefreshRunnable: it hides the pull-refresh
 * indicator when a view is present.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshRunnableAlt constructor(private val view: UpdateView?) :
    Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
