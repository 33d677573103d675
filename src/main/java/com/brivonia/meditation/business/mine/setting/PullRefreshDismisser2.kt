/*
 * RxJava Action that hides the pull-refresh indicator on run, and is skipped silently when the
 * view is null.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class PullRefreshDismisser2(private val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
