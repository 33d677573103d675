/*
 * Adapts a response pair to the shared error handler, using the display flags and view captured at
 * construction.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 错误处理
 * */
class PresenterPlayPeriodListErrorHandle(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(resultPair: Pair<String, BaseResult<Any>>) {
        // Only the BaseResult half of the pair is used; the raw string in first is ignored.
        PresenterUtils.errorHandle(resultPair.second, isShowState, isOnlyLoading,isToast, mvpView)
    }

}
