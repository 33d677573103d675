/*
 * Error callback that first dismisses the loading view if this request showed one. It then reports
 * the Throwable through toastException with a fixed message.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer
import mvp.LoadingView

class NetworkErrorConsumer2<T : Any>(
    private val showLoading: Boolean,
    private val loading: LoadingView?
) : Consumer<Throwable> {
    
    override fun accept(error: Throwable) {
        if (showLoading) {
            loading?.dismissLoading()
        }
        error.toastException("网络请求出错")
    }
}
