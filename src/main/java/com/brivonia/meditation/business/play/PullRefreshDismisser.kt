/*
 * An RxJava Action that hides the pull-refresh indicator and does nothing when the view is null.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.functions.Action

/** Dismisses the pull-to-refresh indicator. */
internal class PullRefreshDismisser(
    private val view: UpdateView?
) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
