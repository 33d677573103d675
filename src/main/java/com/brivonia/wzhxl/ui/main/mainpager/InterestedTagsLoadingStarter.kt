/*
 * Subscribe hook that runs when the Disposable arrives: it shows a blank loading dialog when
 * either flag is set, then always starts pull-refreshing.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class InterestedTagsLoadingStarter(

    private val isShowState: Boolean,

    private val isOnlyLoading: Boolean,

    private val mvpView: UpdateView?

) : Function1<Disposable, Unit> {

    /**

     * 订阅后，开始显示等待框

     */

    override fun invoke(disposable: Disposable) {

        if (isShowState || isOnlyLoading) {

            mvpView?.showLoading("")

        }

        // This runs whatever the flags are, and the Dismiss actions in this package are what end
        // it.
        mvpView?.showPullRefreshing()

    }

}
