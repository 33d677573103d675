package com.brivonia.meditation.business.play

import app.update.UpdateView
import functional.a_2

/**
 *dismiss  pull refreshing
 * */
class PresenterPlayPeriodListDismissAction(private val view: UpdateView?) : a_2 {

    /**
     * Hides only the pull-refresh indicator and leaves any loading dialog as it is.
     */
    override fun run() {
        view?.dismissPullRefreshing()
    }

}
