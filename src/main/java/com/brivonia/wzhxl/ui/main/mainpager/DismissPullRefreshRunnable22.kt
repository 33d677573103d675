/*
 * RxJava Action that ends the view's pull-refreshing when run, and skips the call when the view is
 * null.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshRunnable22(private val updateView: UpdateView?) : Action {

    override fun run() {

        updateView?.dismissPullRefreshing()

    }

}
