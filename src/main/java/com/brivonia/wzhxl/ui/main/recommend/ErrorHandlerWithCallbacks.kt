/*
 * Error consumer for RxJava that hands the Throwable to PresenterUtils.onError along with the
 * loading and refresh flags, the optional view and the optional string callback fixed at
 * construction.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import mvp.LoadingView

class ErrorHandlerWithCallbacks<T>(
    private val showLoading: Boolean,
    private val refresh: Boolean,
    private val view: LoadingView?,
    private val callback: ((String) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        PresenterUtils.onError(e, showLoading, refresh, view, callback)
    }
}
