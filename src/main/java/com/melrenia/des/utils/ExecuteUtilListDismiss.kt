/*
 * Action that stops the view's pull-to-refresh indicator when a view was given.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import io.reactivex.functions.Action

internal class ExecuteUtilListDismiss(private val mvpView: UpdateView?) :
        Action {

    override fun run() {
        mvpView?.dismissPullRefreshing()
    }
}
