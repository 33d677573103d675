/*
 * RxJava Action that dismisses the view's pull-refresh indicator; a null view means no effect.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class PullRefreshDismissE(
    private val view: UpdateView?
) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}
