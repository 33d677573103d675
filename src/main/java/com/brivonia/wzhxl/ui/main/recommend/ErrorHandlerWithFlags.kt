/*
 * Handles an RxJava error by passing the Throwable to PresenterUtils.onError together with the
 * four values fixed at construction.
 */
package com.brivonia.wzhxl.ui.main.recommend

import c6.l_2
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import view.LoadingView

class ErrorHandlerWithFlags<T>(
    private val showToast: Boolean,
    private val finishOnError: Boolean,
    private val loadingView: LoadingView?,
    private val callback: l_2?
) : Consumer<Throwable> {

    fun handleError(throwable: Throwable) {
        // Each call reuses the same flags, view and callback. The nullable view and callback are
        // passed through as they are, null included.
        PresenterUtils.onError(throwable, showToast, finishOnError, loadingView, callback)
    }

    override fun accept(t: Throwable) {
        handleError(t)
    }
}
