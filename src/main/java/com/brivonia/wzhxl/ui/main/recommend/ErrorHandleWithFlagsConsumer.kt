/*
 * Forwards the result half of each parsed pair to PresenterUtils.errorHandle. It passes the toast,
 * dialog and close flags and the optional loading view fixed at construction, and ignores the
 * string half.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import o4.LoadingView

class ErrorHandleWithFlagsConsumer(
    private val showToast: Boolean,
    private val showDialog: Boolean,
    private val closeOnError: Boolean,
    private val loadingView: LoadingView?
) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(t: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(t.second, showToast, showDialog, closeOnError, loadingView)
    }
}
