/*
 * Sends a stream Throwable down the shared error path, forwarding the loading flags, view and
 * optional errorAction to PresenterUtils.onError.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.utils.PresenterUtils

/**
 * 错误处理
 * */
class PresenterPlayGetAllBgmOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // A null view or errorAction is passed through as it is.
        PresenterUtils.onError(error, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
