/*
 * Dispatches a parsed list result: code "1" passes data, or null, to action, while any other code
 * goes to PresenterUtils.errorHandle and then errorAction.
 */
package com.melrenia.des.base

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class ExecuteListHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?,
    private val action: ((Any?) -> Unit)?,
    private val isToast: Boolean, private val errorAction: ((BaseResult<Any>) -> Unit)?) : (BaseResult<Any>) -> Unit {

    override fun invoke(baseResult: BaseResult<Any>) {
        if (baseResult.code == "1") {
            // On success, loading is dismissed only when isHasNet is false and a loading state was
            // requested.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            baseResult.data?.let {
                action?.invoke(baseResult.data)
            } ?: kotlin.run {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(baseResult, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(baseResult)
        }
    }

}
