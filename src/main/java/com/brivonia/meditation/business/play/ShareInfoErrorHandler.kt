/*
 * Passes the parsed result half of a response pair to the shared PresenterUtils.errorHandle, using
 * the display flags and view fixed at construction. The pair's first element is never read.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class ShareInfoErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(p1: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            p1.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}
