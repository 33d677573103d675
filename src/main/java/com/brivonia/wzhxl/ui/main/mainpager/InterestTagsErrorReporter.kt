/*
 * Passes only the parsed result from a response pair to PresenterUtils.errorHandle, with the
 * stored loading, toast and view settings; the pair's raw string is ignored.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class InterestTagsErrorReporter(private val isShowState: Boolean,private val isOnlyLoading: Boolean,private val isToast: Boolean,private val mvpView:UpdateView?) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            it.second,
            isShowState,isOnlyLoading,isToast,mvpView
        )
    }
}
