/*
 * Final result callback for verification. Code "1" counts as success and passes the Boolean data,
 * or null, to action. Any other code goes to PresenterUtils.errorHandle and then to the optional
 * errorAction.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class VerifyLoginCodeResultAction(
        private val isHasNet: Boolean,
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val action: ((Boolean?) -> Unit)?,
        private val isToast: Boolean,
        private val errorAction: ((BaseResult<Boolean>) -> Unit)?)
    : (BaseResult<Boolean>) -> Unit {

    override fun invoke(result: BaseResult<Boolean>) {
        when {
            // Only the exact string "1" succeeds; a null code or "0" takes the error branch.
            result.code == "1" -> {
                when {
                    // Loading is closed here only when isHasNet is false and a loading flag is
                    // set; when isHasNet is true, it is left alone.
                    !isHasNet && (isShowState || isOnlyLoading) -> {
                        mvpView?.dismissLoading()
                    }
                }
                when {
                    // Data that is not a Boolean, such as null or a list the mapper dropped,
                    // reaches action as null.
                    result.data is Boolean -> action?.invoke(result.data as Boolean)
                    else -> action?.invoke(null)
                }
            }
            else -> {
                PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                // errorAction runs after the shared handling, with the same result object.
                errorAction?.invoke(result)
            }
        }
    }
}
