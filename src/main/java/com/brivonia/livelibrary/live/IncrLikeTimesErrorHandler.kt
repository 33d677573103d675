/*
 * Adapts a parsed response pair to PresenterUtils.errorHandle, forwarding this instance's display
 * flags, toast flag and view; only the BaseResult half of the pair is used.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class IncrLikeTimesErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
