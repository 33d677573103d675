/*
 * Handles a typed Boolean result. A code equal to "1" counts as success and sends the data, or
 * null, to action. Any other code, including a null code, goes to PresenterUtils.errorHandle and
 * then to errorAction.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class LoginPresenterEmailCheckSendCodeInlinedExecuteDefault7(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((Boolean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<Boolean>) -> Unit)?
) : kotlin.jvm.functions.Function1<BaseResult<Boolean>, kotlin.Unit> {
    override fun invoke(it: BaseResult<Boolean>) {
        if ("1" == it.code) {
            // Loading is dismissed on success only when isHasNet is false; when isHasNet is true,
            // this path leaves the loading view showing.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            // Null data and non-Boolean data both reach action as null, so the callback cannot
            // tell them apart.
            if (null == it.data) { action?.invoke(null)
            } else {
                val data = it.data
                if (data is Boolean) { action?.invoke(data)
                } else { action?.invoke(null) }
            }
        } else {
            PresenterUtils.errorHandle(
                it,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            // errorAction runs after errorHandle, so it sees the view state that the shared
            // handler left behind.
            errorAction?.invoke(it)
        }

    }
}
