/*
 * Action that hides the view's pull-refresh indicator; it has no effect when view is null.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshTask(val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
