/*
 * Handles a BaseResult<String>. A code of "1" counts as success and sends the data to action. Any
 * other code goes to PresenterUtils.errorHandle and then errorAction.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PresenterChatUpdateOnoffLineInlined7(
    val isHasNet: Boolean, val isShowState: Boolean, val isOnlyLoading: Boolean,
    val mvpView: UpdateView?, val action: ((String?) -> Unit)?, val isToast: Boolean, val errorAction: ((Any?) -> Unit)?
) : Function1<BaseResult<String>, Unit> {
    override fun invoke(p0: BaseResult<String>) {
        if (p0.code == "1") {
            // The loader is dismissed here only if isHasNet is false and a loading flag is set.
            if (!isHasNet && (isShowState || isOnlyLoading))
                mvpView?.apply { dismissLoading() }
            val data = p0.data
            // A missing data value reaches action as null, so action must accept null.
            if (data is String)
                action?.invoke(data)
            else
                action?.invoke(null)
        } else {
            PresenterUtils.errorHandle(p0, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(p0)
        }
    }
}
