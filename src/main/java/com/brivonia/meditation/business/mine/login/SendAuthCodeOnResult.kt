/*
 * Dispatches a string-data result: success goes to action, and failure goes to
 * PresenterUtils.errorHandle followed by errorAction, so the shared error display runs before the
 * caller's own handling.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

class SendAuthCodeOnResult(
        private val isHasNet: Boolean,
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val action: ((String?) -> Unit)?,
        private val isToast: Boolean,
        private val errorAction: ((BaseResult<String?>) -> Unit)?
) : (BaseResult<String?>) -> Unit {
    override fun invoke(result: BaseResult<String?>) {
        // Success is only the exact code "1"; a null or any other code takes the failure path.
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and loading was requested.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            if (action != null) {
                val data = result.data
                // Null or non-string data still triggers action, with null.
                if (data is String) {
                    action.invoke(data)
                } else {
                    action.invoke(null)
                }
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }

}
