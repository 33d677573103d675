/*
 * RxJava Action that, when run, hides the view's pull-to-refresh indicator, and does nothing if no
 * view was given.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissRefreshRunnable(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}
