/*
 * Dispatches a string result: code "1" passes the data string to action, while any other code goes
 * to PresenterUtils.errorHandle and then errorAction.
 */
package com.melrenia.des.base

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class ExecuteStringHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean, private val errorAction: ((BaseResult<String>) -> Unit)?) : (BaseResult<String>) -> Unit {

    override fun invoke(baseResult: BaseResult<String>) {
        if (baseResult.code == "1") {
            // On success, loading is dismissed only when isHasNet is false and a loading state was
            // requested.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            // A null data fails the is-String check, so action receives null.
            if (baseResult.data is String) {
                action?.invoke(baseResult.data as? String)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(baseResult, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(baseResult)
        }
    }

}
