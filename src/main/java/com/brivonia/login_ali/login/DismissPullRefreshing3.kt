/*
 * RxJava Action that calls dismissPullRefreshing on the view, and is skipped safely when the view
 * is null.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.functions.Action

internal class DismissPullRefreshing3(private val mvpView: UpdateView?) : Action {
    override fun run() {
        mvpView?.dismissPullRefreshing()
    }
}
