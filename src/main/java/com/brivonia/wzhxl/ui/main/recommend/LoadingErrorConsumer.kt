/*
 * On a stream error, dismisses the loading view when either the loading or refresh flag was set,
 * then always shows a toast for the exception.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer
import o4.LoadingView

class LoadingErrorConsumer(
    private val loadingFlag: Boolean, private val refreshFlag: Boolean,
    private val loadingView: LoadingView?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (loadingFlag || refreshFlag) {
            loadingView?.dismissLoading()
        }
        toastException(t, "网络请求出错")
    }
}
