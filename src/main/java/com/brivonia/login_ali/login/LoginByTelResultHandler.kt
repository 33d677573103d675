/*
 * Dispatches a string BaseResult by its code. "1" counts as success and runs action with the data;
 * any other code, including null, goes to PresenterUtils.errorHandle and then errorAction.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class LoginByTelResultHandler(
        private val isHasNet: Boolean, private val isShowState: Boolean,
        private val isOnlyLoading: Boolean, private val mvpView: UpdateView?,
        private val action: ((String?) -> Unit)?, private val isToast: Boolean, private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(it: BaseResult<String>) {
        when (it.code) {
            "1" -> {
                // Loading is dismissed on success only when isHasNet is false. For example,
                // isHasNet=false with isOnlyLoading=true dismisses, while isHasNet=true leaves it
                // showing.
                if (!isHasNet && (isShowState || isOnlyLoading))
                    mvpView?.dismissLoading()
                // Non-String or null data reaches action as null.
                when (it.data) {
                    is String -> action?.invoke(it.data as String)
                    else -> action?.invoke(null)
                }
            }
            else -> {
                PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
                // errorAction runs after errorHandle and receives the whole result, not just the
                // message.
                errorAction?.invoke(it)
            }
        }
    }
}
