/*
 * Clears the view's pull-to-refresh indicator when run; a null view is ignored.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshingAction(private val view: UpdateView?)
    : Action {

    override fun run() {
        view?.dismissPullRefreshing()
    }

}
