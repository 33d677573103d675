/*
 * Adapts an error callback for agreement creation by passing the throwable, the state and loading
 * flags, the view and errorAction to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class AgreementCreateErrorHandler(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction: (Any?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
