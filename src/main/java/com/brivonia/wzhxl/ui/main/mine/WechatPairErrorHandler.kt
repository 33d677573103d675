/*
 * Only the BaseResult half of a parsed response pair is passed to PresenterUtils.errorHandle,
 * together with the stored flags and view.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class WechatPairErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
): (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(t: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(t.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
