/*
 * RxJava Action that ends pull-refresh on the given view and does nothing for a null view.
 */
package com.brivonia.wzhxl.module_chat.rtc

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissRefreshRunnableCopy(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView.let { it?.dismissPullRefreshing() }
    }
}
