/*
 * Adapts a parsed response pair to the shared presenter error handling so it can be used as a
 * function value; only the result half of the pair is read.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class LatestWechatUserErrorHandler(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val isToast: Boolean,
        private val mvpView: UpdateView?,
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // The stored flags and view are forwarded unchanged, so every call uses the values fixed
        // at construction.
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
