/*
 * On a failed request, closes the loading view and then shows the exception as a toast with a
 * fixed Chinese text.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * 请求出错时，就会走该逻辑
 */
class MiniShopOrderOnNetworkError(private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Loading is dismissed only when isOnlyLoading is set; with isOnlyLoading false the view
        // is left as it is.
        if (isOnlyLoading) {
            mvpView?.dismissLoading()
        }

        throwable.toastException("网络请求出错")
    }
}
