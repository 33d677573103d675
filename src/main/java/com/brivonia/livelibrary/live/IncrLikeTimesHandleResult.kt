/*
 * Handles a finished request. Code "1" counts as success, and action then gets the String data, or
 * null. Any other code goes through PresenterUtils.errorHandle and then errorAction.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class IncrLikeTimesHandleResult(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        with(PresenterUtils) {
            if (result.code == "1") {
                // Loading is dismissed here only when isHasNet is false and either display flag is
                // set.
                if (!isHasNet) {
                    if (isShowState || isOnlyLoading) {
                        mvpView?.dismissLoading()
                    }
                }
                // Data that is not a String, including null, reaches action as null, so action
                // still runs on success.
                if (result.data is String) {
                    action?.invoke(result.data as String)
                } else {
                    action?.invoke(null)
                }
            } else {
                // errorHandle runs before errorAction, and errorAction receives the whole failed
                // result.
                errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                errorAction?.invoke(result)
            }
        }
    }
}
