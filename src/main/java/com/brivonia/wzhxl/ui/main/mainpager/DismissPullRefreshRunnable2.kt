/*
 * RxJava Action that hides the view's pull-refresh indicator, and does nothing when the view is
 * null.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshRunnable2(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }

}
