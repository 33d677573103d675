/*
 * Takes a parsed (string, result) pair, drops the string, and hands the result with the captured
 * flags, toast switch and view to PresenterUtils.errorHandle.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PairErrorHandler(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val isToast: Boolean, private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.run { errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView) }
    }
}
