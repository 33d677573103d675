/*
 * Action that hides the view's pull-refresh indicator, when a view is set.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissPullRefreshTask2(
    private val mvpView: UpdateView?
) : Action {
    override fun run() {
        mvpView?.dismissPullRefreshing()
    }
}
