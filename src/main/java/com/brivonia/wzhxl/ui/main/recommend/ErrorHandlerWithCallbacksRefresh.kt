/*
 * Error consumer for RxJava that passes each Throwable to PresenterUtils.onError together with the
 * two flags, the nullable view and the nullable string callback captured in its constructor.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import mvp.LoadingView

class ErrorHandlerWithCallbacksRefresh<T>(
    private val showLoading: Boolean,
    private val refresh: Boolean,
    private val view: LoadingView?,
    private val callback: ((String) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        PresenterUtils.onError(e, showLoading, refresh, view, callback)
    }
}
