/*
 * On subscribe, shows the view's loading indicator when either flag is set, and starts the
 * pull-to-refresh indicator in every case.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 *显示loading订阅关系
 * */
class PresenterPlayGetAllBgmShowLoading(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }

}
