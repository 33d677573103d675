/*
 * RxJava Action that hides the view's pull-to-refresh indicator, doing nothing when the view is
 * null.
 */
package com.brivonia.meditation.business.mine.login

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissRefreshRunnable(private val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
