/*
 * Error callback that hides the loading view when either isOnlyLoading or isShowState is set, then
 * shows a toast built from the throwable.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class RecommendAudiosDismissOnError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        e.toastException("网络请求出错")
    }
}
