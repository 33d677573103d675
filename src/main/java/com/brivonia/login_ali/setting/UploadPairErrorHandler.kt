/*
 * Sends the result half of a parsed response pair to the shared presenter error handling and
 * ignores the pair's first element.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class UploadPairErrorHandler(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val isToast: Boolean, private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(p1: Pair<String, BaseResult<Any>>) {
        // The flags are passed in the constructor's order: state, loading, then toast.
        PresenterUtils.errorHandle(p1.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
