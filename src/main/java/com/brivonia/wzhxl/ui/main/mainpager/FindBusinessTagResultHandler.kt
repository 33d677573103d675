/*
 * Passes the BaseResult half of a parsed pair to PresenterUtils.errorHandle with the given display
 * flags and view, ignoring the string half.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class FindBusinessTagResultHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(success: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(success.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
