/*
 * Handles a Boolean-typed result. A code of "1" counts as success, and the data goes to the
 * optional action. Any other code is sent to PresenterUtils.errorHandle and then to the optional
 * error callback, in that order.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class ReceiveInteractionOnNext(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((Boolean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<Boolean>) -> Unit)?
) : (BaseResult<Boolean>) -> Unit {
    override fun invoke(it: BaseResult<Boolean>) {
        if (it.code == "1") {
            // The dialog is closed here only when isHasNet is false and a loading flag is set.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()//取消弹出框
            }
            // Null or non-Boolean data reaches the action as null, so the action must accept null.
            if (it.data is Boolean) {
                action?.invoke(it.data as Boolean)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }
}
