/*
 * Callback that passes the parsed result of a (raw string, result) pair to
 * PresenterUtils.errorHandle along with the loading, toast and view settings given at
 * construction.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * Consumes the parsed result pair for finish task.
 */
internal class FinishTaskResultConsumer(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // The raw string in pair.first is not used here.
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
