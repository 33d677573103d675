/*
 * Takes a string and BaseResult pair, the shape ExecuteUtilStringParse returns, ignores the
 * string, and sends the result with the stored flags to PresenterUtils.errorHandle.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import com.melrenia.des.base.BaseResult

class ExecuteUtilStringErrorHandle(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?,
) :

    (Pair<String, BaseResult<Any>>) -> Unit {
    override  fun invoke (it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
