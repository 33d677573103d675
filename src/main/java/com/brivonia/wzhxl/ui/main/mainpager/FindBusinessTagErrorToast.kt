/*
 * Handles a stream Throwable by closing any loading display that was requested and showing a toast
 * with a fixed message.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class FindBusinessTagErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        toastException(e, "网络请求出错")
    }
}
