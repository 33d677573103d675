/*
 * RxJava Action that hides the view's pull-refresh indicator when run, and does nothing if the
 * view is null.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class PullRefreshDismisser(private val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
