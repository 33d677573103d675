/*
 * Unpacks a pair of label string and result, dropping the label, and passes only the result with
 * the stored flags and view to PresenterUtils.errorHandle.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PostQuestionErrorHandle(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val isToast: Boolean, private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
