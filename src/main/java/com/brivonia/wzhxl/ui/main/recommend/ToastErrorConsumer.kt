/*
 * Handles a stream error by dismissing the loading view, when one was given, and passing the
 * throwable to toastException with a fixed network-error message.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.toastException
import io.reactivex.functions.Consumer
import o4.LoadingView

// 通用错误处理 Consumer（带 Toast 提示）
class ToastErrorConsumer<T>(
    private val isSilent: Boolean,
    private val isLoadMore: Boolean,
    private val loadingView: LoadingView?
) : Consumer<Throwable> {
    fun showError(e: Throwable?) {
        if (loadingView != null) {
            loadingView.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }

    override fun accept(t: Throwable) {
        showError(t)
    }
}
