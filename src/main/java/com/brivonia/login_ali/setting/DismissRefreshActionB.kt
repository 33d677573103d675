/*
 * RxJava Action that hides the view's pull-refresh indicator when it runs; it does nothing if the
 * view is null.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissRefreshActionB(private val mvpView: UpdateView?) : Action{
    override fun run() {
        mvpView?.dismissPullRefreshing()
    }

}
