/*
 * RxJava Action that hides the pull-refresh indicator on the view, if there is one, each time it
 * runs.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissRefreshAction(private val mvpView: UpdateView?) : Action{
    override fun run() {
        mvpView?.dismissPullRefreshing()
    }

}
