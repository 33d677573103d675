/*
 * RxJava Action that hides the pull-refresh indicator on the given view, when present.
 */
package com.brivonia.login_ali.login

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissPullRefreshRunnable4(private val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
