/*
 * Adapts a parsed (raw text, result) pair to PresenterUtils.errorHandle, passing along the stored
 * display flags and view.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class VerifyLoginCodeHandler(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val isToast: Boolean,
        private val mvpView: UpdateView?)
    : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(json: Pair<String, BaseResult<Any>>) {
        // Only the parsed result in second is used; the raw response text in first is ignored.
        PresenterUtils.errorHandle(json.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
