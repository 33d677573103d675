/*
 * Receives the mapped send-login-code result and splits it by code. A code of "1" counts as
 * success and passes the string data to the success action. Any other code goes through the shared
 * error handling and then to the error action.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 处理请求结果。
 */
internal class SendLoginCodeCallback(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((result: String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((error: BaseResult<String>) -> Unit)?
) : Function1<BaseResult<String>, Unit> {
    override fun invoke(result: BaseResult<String>) {
        // Only the exact string "1" is success. A null code or a code like "0" takes the error
        // path.
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and at least one of the two
            // loading flags is set.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Data that is not a String, including null, reaches the action as null.
            if (result.data is String) {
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
