/*
 * RxJava Action that calls dismissPullRefreshing on the optional view each time it is run.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissRefreshActionC(private val mvpView: UpdateView?) : Action{
    override fun run() {
        mvpView?.dismissPullRefreshing()
    }

}
