/*
 * A subscription hook that ignores its Disposable. It shows loading with empty text only when
 * isShowState or isOnlyLoading is set, and it always calls showPullRefreshing.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class UploadFileShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {

    override fun invoke(data: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }

}
