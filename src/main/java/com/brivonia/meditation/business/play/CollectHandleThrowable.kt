/*
 * Handles a request exception by closing the loading view when either loading flag is set, then
 * toasting the exception.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * 请求异常时关闭加载并提示
 */
@Suppress("UNCHECKED_CAST")
class CollectHandleThrowable(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        // The toast is shown even when loading was not touched.
        it.toastException("网络请求出错")
    }
}
