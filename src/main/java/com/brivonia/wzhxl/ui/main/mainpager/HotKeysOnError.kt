/*
 * Passes a thrown error straight to PresenterUtils.onError with the stored flags, view and
 * optional error callback; unlike HotKeysNetworkError, it makes no view calls of its own.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView
import com.melrenia.des.base.BaseResult

class HotKeysOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(
            it,
            isShowState,
            isOnlyLoading,
            mvpView,
            errorAction
        )
    }
}
