/*
 * RxJava Action that, when run, hides pull-refreshing on the view, skipping a null view.
 */
package com.brivonia.community

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshTaskD(private val view: UpdateView?) : Action {

    override fun run() {
        if (view != null) {
            view.dismissPullRefreshing()
        }
    }
}
