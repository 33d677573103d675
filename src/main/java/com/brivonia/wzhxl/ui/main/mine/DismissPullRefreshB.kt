/*
 * Same behaviour as the other pull-refresh Action: hides the indicator, and does nothing for a
 * null view.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import io.reactivex.functions.Action

internal class DismissPullRefreshB(
    private val mvpView: UpdateView?
) : Action {
    override fun run() {
        mvpView?.dismissPullRefreshing()
    }
}
