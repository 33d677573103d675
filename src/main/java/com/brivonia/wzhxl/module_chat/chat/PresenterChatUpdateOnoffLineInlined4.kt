/*
 * Passes a Throwable, both loading flags, the view and the optional errorAction to
 * PresenterUtils.onError, which decides how the failure is handled.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PresenterChatUpdateOnoffLineInlined4(val isShowState: Boolean, val isOnlyLoading: Boolean, val mvpView: UpdateView?, val errorAction: ((Any?) -> Unit)?) : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        PresenterUtils.onError(p0, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
