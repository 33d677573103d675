/*
 * Result callback where code "1" means success and the data goes to action; any other code goes to
 * PresenterUtils.errorHandle, then errorAction gets the whole result.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import com.melrenia.des.base.BaseResult

class ExecuteUtilListSuccess(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((Any?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any) -> Unit)?,
) :

    (BaseResult<Any>) -> Unit {
    override  fun invoke (result: BaseResult<Any>) {
        if (result.code == "1") {
            // Loading is hidden here only when isHasNet is false and a loading state was
            // requested.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // The is Any check fails only for null, so action receives null when data is absent.
            if (result.data is Any) {
                action?.invoke(result.data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
