/*
 * RxJava Action that stops the pull-to-refresh indicator on the view, when a view is present.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import io.reactivex.functions.Action

class ExecuteUtilStringDismiss(
    private val mvpView: UpdateView?,
) :

    Action {
    override  fun run () {
        mvpView?.dismissPullRefreshing()
    }
}
