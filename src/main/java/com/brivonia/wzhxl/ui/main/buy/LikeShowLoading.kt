/*
 * Subscription callback taking a Disposable: shows loading with an empty message when either flag
 * is set, and requests pull-refresh display regardless of the flags.
 */
package com.brivonia.wzhxl.ui.main.buy

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class LikeShowLoading(private val isShowState:Boolean,
                      private val isOnlyLoading:Boolean,
                      private val mvpView: UpdateView?):(Disposable)->Unit{
    override fun invoke(p1: Disposable) {
        if (isShowState||isOnlyLoading)mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }

}
