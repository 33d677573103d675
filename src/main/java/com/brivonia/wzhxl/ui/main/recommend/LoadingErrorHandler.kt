/*
 * Handles a stream error by closing the loading view when refreshing or loading more, then showing
 * the exception as a toast with a fixed fallback text.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer
import o4.a_2

class LoadingErrorHandler<T>(
    val refresh: Boolean,
    val loadMore: Boolean,
    private val loadingView: a_2?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (refresh || loadMore) {
            loadingView?.dismissLoading()
        }
        toastException(t, "网络请求出错")
    }
}
