/*
 * Wraps an optional view as an RxJava Action that hides its pull-to-refresh indicator.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissRefreshRunnable(private val view: UpdateView?) : Action {

    override fun run() {
        view?.dismissPullRefreshing()
    }

}
