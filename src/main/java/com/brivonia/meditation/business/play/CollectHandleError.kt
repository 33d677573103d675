/*
 * Forwards any Throwable from a request to PresenterUtils.onError with the stored flags, view and
 * optional errorAction.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 异常时错误处理
 * @param errorAction 错误回调
 */
@Suppress("UNCHECKED_CAST")
class CollectHandleError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Nothing is handled locally; loading and the callback depend on PresenterUtils.onError.
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
