/*
 * Handles a string result, where code "1" counts as success. On success it may hide the loading
 * indicator and passes the data to the success callback. Any other code goes to
 * PresenterUtils.errorHandle and then to the error callback.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class ChangeNameOnResult(private val isHasNet: Boolean, private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val action: ((String?) -> Unit)?, private val isToast: Boolean, private val errorAction: ((BaseResult<String>) -> Unit)?) : (BaseResult<String>) -> Unit{
    override fun invoke(result: BaseResult<String>) {
        // "1" marks a successful response
        if (result.code == "1") {
            // Loading is hidden here only when isHasNet is false and one of the two flags is set.
            if (!isHasNet) {
                if (isShowState)
                    mvpView?.dismissLoading()
                else if (isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            result.data.let {
                // Data that is missing or is not a String reaches the callback as null, so the
                // callback must accept null.
                if (it is String) action?.invoke(it)
                else action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }

}
