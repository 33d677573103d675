/*
 * Takes an RxJava Disposable, which it does not use, and readies the view: loading with empty text
 * appears when isShowState or isOnlyLoading is set, and pull-refresh is always shown.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 消息更新状态
 */
class PresenterMsgUpdateStatusInlinedExecuteDefault3(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<Disposable, Unit> {

    override operator fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
