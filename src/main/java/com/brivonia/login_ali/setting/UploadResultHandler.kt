/*
 * Dispatches a string-typed result: code "1" counts as success and passes the data to the action,
 * and any other code goes to the shared error handling and then to the optional error callback.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class UploadResultHandler(private val isHasNet: Boolean, private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val action: ((String?) -> Unit)?, private val isToast: Boolean, private val errorAction: ((BaseResult<String>) -> Unit)?) : (BaseResult<String>) -> Unit {
    override fun invoke(it: BaseResult<String>) {
        // Only the exact string "1" counts as success; for example, "200" or a null code goes to
        // the error branch.
        if (it.code == "1") {
            // Loading is hidden here only when isHasNet is false.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            // The action gets null when the data is not a String.
            if (it.data is String) action?.invoke(it.data as String) else action?.invoke(null)
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }
}
