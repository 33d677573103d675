/*
 * Handles a failed parsed delete response by passing only the pair's BaseResult, with the stored
 * flags and view, to PresenterUtils.errorHandle; the String half is ignored.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class FingerOrFaceDeletePairErrorHandler constructor(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> kotlin.Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
