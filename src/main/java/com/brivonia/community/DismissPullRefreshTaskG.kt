/*
 * RxJava Action that hides the view's pull-refresh indicator when run; null view does nothing.
 */
package com.brivonia.community

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshTaskG(private val view: UpdateView?) : Action {

    override fun run() {
        if (view != null) {
            view.dismissPullRefreshing()
        }
    }
}
