/*
 * Ends pull-to-refresh on the optional view when run as an RxJava Action, here after createDiary's
 * request ends.
 */
package com.brivonia.wzhxl.ui.dairy

import io.reactivex.functions.Action
import app.update.UpdateView

class CreateDiaryDismissRefresh(private val mvpView:UpdateView?) : Action {
    override fun run() {
        mvpView?.dismissPullRefreshing()
    }
}
