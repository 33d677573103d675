/*
 * Handles a string-typed result. Code "1" is success, and the action gets the data, or null when
 * the data is not a String. Any other code goes to PresenterUtils.errorHandle and then to the
 * optional error action.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class EmailRegisterResult(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : Function1<BaseResult<String>, Unit> {
    override fun invoke(result: BaseResult<String>) {
        if (result.code == "1") {
            if (!isHasNet)
                // The nested ifs mean loading is dismissed here only when isHasNet is false, so
                // with isHasNet true it is left showing on success.
                if (isShowState || isOnlyLoading) mvpView?.dismissLoading()
            val data = result.data
            if (data is String) {
                action?.invoke(data)
            } else
                action?.invoke(null)
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
