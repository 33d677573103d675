/*
 * Called with a Disposable that it ignores; shows a loading dialog with an empty message only when
 * either flag is set, but requests the pull-refresh display every time.
 */
package com.brivonia.meditation.business.mine.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**显示加载动画*/
class UserInfoShowLoading(
        private val isShowState: Boolean,

        private val isOnlyLoading: Boolean,

        private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }

}
