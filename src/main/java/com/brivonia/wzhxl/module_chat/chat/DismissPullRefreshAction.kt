/*
 * RxJava completion action that hides the pull-refresh indicator on the view it was given, and
 * does nothing when that view is null.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.functions.Action

/**
 * 关闭下拉刷新 Action
 * @param view 实现UpdateView的View对象
 */
class DismissPullRefreshAction(private val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }

}
