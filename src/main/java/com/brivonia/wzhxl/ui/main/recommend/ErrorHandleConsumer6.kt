/*
 * Unpacks a parsed (raw text, result) pair and hands only the result to
 * PresenterUtils.errorHandle, using the toast, dialog and finish flags fixed at construction.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import functions.Consumer
import kotlin.Pair
import mvp.LoadingView

class ErrorHandleConsumer6<T>(
    private val showToast: Boolean,
    private val showDialog: Boolean,
    private val finishOnError: Boolean,
    private val view: LoadingView?
) : Consumer {
    override fun accept(t: Any?) {
        // A non-Pair item throws ClassCastException; the raw string held in first is not used.
        val pair = t as Pair<String, BaseResult<Any>>
        PresenterUtils.errorHandle(pair.second, showToast, showDialog, finishOnError, view)
    }
}
