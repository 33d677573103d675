/*
 * Handles a parsed response pair by passing only its BaseResult, with the stored flags and view,
 * to PresenterUtils.errorHandle; the raw response text in the pair's first part is not used.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class HotKeysErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?,
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            it.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}
