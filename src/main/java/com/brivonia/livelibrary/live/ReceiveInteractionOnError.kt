/*
 * Handles a Throwable by passing it to PresenterUtils.onError. The two loading flags, the view and
 * the optional error callback go along unchanged.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class ReceiveInteractionOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        //请求错误
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
