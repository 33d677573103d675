/*
 * Splits a mapped BaseResult<String> into success and failure. Success may dismiss loading and
 * passes the data to action. Failure goes to the shared error handler and then to errorAction.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class BindWechatResultConsumer(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        // Only the code "1" counts as success; any other code, null included, takes the error
        // path.
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading or state display
            // was requested.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            if (result.data is String) {
                action?.let { actionValue ->
                    actionValue(result.data as String)
                }
            } else {
                // Non-string data, null included, still triggers action, with null as its
                // argument.
                action?.let { actionValue ->
                    actionValue(null)
                }
            }
        } else {
            // errorHandle runs before errorAction, so the custom action sees the result after the
            // shared handling.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.let { actionValue2 ->
                actionValue2(result)
            }
        }
    }
}
