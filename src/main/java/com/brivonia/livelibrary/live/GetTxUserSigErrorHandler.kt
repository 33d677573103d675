/*
 * Treats a parsed user-sig pair as an error and hands only its BaseResult, with the display flags
 * and view, to PresenterUtils.errorHandle; the pair's first string is not used.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class GetTxUserSigErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
