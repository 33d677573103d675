/*
 * An RxJava Action that calls dismissPullRefreshing on the view when one was given.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshB(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}
