/*
 * Throwable consumer that passes the error to PresenterUtils.onError for shared handling. It sends
 * along the display flags, the view and the optional error callback captured at construction.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.utils.PresenterUtils

class AgreementCreateOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(
            e,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }
}
