package com.brivonia.wzhxl.ui.dairy

import functional.a_2
import app.update.UpdateView

/**
 * Hides the pull-refresh indicator shown when createDiary starts.
 */
class CreateDiaryDismissRefresh(private val mvpView:UpdateView?) :a_2 {
    override fun run() {
        // Does nothing when no view is attached.
        mvpView?.dismissPullRefreshing()
    }
}
