/*
 * Handles a stream failure by first hiding the loading indicator when one was requested, then
 * showing the throwable through toastException with a fixed message.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.toastException
import functions.Consumer
import mvp.LoadingView

class NetworkErrorConsumer<T>(
    private val showLoading: Boolean,
    private val showDialog: Boolean,
    private val view: LoadingView?
) : Consumer {
    override fun accept(t: Any?) {
        // Uses the same flag test as ShowLoadingConsumer2, so the dismiss call only runs when a
        // loading view may have been shown.
        if (showLoading || showDialog) {
            view?.dismissLoading()
        }
        toastException(t as Throwable, "网络请求出错")
    }
}
