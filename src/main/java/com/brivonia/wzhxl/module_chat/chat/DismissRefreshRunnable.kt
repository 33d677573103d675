/*
 * RxJava Action that hides the view's pull-refresh indicator, if there is a view.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.functions.Action

internal class DismissRefreshRunnable(private val view: UpdateView?) : Action { override fun run() {
    view?.dismissPullRefreshing()
}}
