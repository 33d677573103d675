/*
 * RxJava Action that stops the view's pull-refresh indicator when run; a null view makes it do
 * nothing.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshAction(private val view: UpdateView?) : Action {
    override fun run() {
        view?.run {
            dismissPullRefreshing()
        }
    }
}
