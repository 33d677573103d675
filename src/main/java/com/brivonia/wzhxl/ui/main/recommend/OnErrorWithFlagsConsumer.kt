/*
 * Forwards a stream error to PresenterUtils.onError, together with the loading and dialog flags,
 * the view and the callback given at construction.
 */
package com.brivonia.wzhxl.ui.main.recommend

import callback.Callback
import com.melrenia.des.utils.PresenterUtils
import functions.Consumer
import mvp.LoadingView

class OnErrorWithFlagsConsumer<T>(
    private val showLoading: Boolean,
    private val showDialog: Boolean,
    private val view: LoadingView?,
    private val callback: Callback?
) : Consumer {
    override fun accept(t: Any?) {
        PresenterUtils.onError(t as Throwable, showLoading, showDialog, view, callback)
    }
}
