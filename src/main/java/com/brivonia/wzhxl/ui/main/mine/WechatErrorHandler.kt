/*
 * Forwards a Throwable from the String-typed request to PresenterUtils.onError with the loading
 * flags, view and optional error callback.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class WechatErrorHandler(private val isShowState: Boolean,
                                        private val isOnlyLoading: Boolean,
                                        private val mvpView: UpdateView?,
                                        private val errorAction: ((BaseResult<String>) -> Unit)?): (Throwable) -> Unit {
    /**
     * onError wants a callback for any BaseResult, so the String-typed one is cast; because of
     * erasure the cast is left unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Throwable) {
        PresenterUtils.onError(t, isShowState, isOnlyLoading, mvpView, errorAction as ((BaseResult<*>) -> Unit)?)
    }
}
