/*
 * Forwards a throwable, with the stored display flags, optional view and optional error callback,
 * to PresenterUtils.onError; it adds no handling of its own.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

private class ReceiveVideoOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
