/*
 * Handles a successful BaseResult by first giving actionString, if set, the result's JSON text and
 * the result itself, then passing the result and every stored flag and callback to
 * PresenterUtils.onSuccessHandle.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import com.melrenia.des.base.BaseResult

internal class ExecuteUtilSuccess(private val actionString: ((String, BaseResult<*>) -> Unit)?,
                                     private val isHasNet: Boolean,
                                     private val isShowState: Boolean,
                                     private val isOnlyLoading: Boolean,
                                     private val mvpView: UpdateView?,
                                     private val action: (BaseResult<*>) -> Unit,
                                     private val isToast: Boolean,
                                     private val errorAction: (BaseResult<*>) -> Unit) :
        (BaseResult<*>) -> Unit {

    override fun invoke(result: BaseResult<*>) {
        // Runs before onSuccessHandle, so actionString sees the result before any success or error
        // callback acts on it.
        actionString?.invoke(result.toJson(), result)
        PresenterUtils.onSuccessHandle(result, isHasNet, isShowState, isOnlyLoading, mvpView, action, isToast, errorAction)
    }
}
