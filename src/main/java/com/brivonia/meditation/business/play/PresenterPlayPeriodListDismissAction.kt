/*
 * An RxJava Action that stops the view's pull-to-refresh indicator when run, and does nothing if
 * the view is null.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.functions.Action

/**
 *dismiss  pull refreshing
 * */
class PresenterPlayPeriodListDismissAction(private val view: UpdateView?) : Action {

    override fun run() {
        view?.dismissPullRefreshing()
    }

}
