/*
 * Runs PresenterUtils.errorHandle on the result half of a parsed (string, result) pair, using the
 * given display flags, toast flag and view. The string half is ignored.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

internal class HandleLatestWechatUserPair(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
