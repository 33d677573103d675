/*
 * Dismisses the loading view if either loading flag is set, then calls toastException on the
 * throwable with a fixed message. The constructor takes isOnlyLoading before isShowState.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class InterestTagsLoadingFailure(private val isOnlyLoading: Boolean,private val isShowState: Boolean,private val mvpView:UpdateView?):
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        it.toastException("网络请求出错")
    }

}
