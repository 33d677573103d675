/*
 * Forwards a parsed (raw string, result) pair to PresenterUtils.errorHandle, using flags fixed at
 * construction.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** 错误分发。 */
internal class UserinfoErrorHandler(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val isToast: Boolean,
        private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(data: Pair<String, BaseResult<Any>>) {
        // Only the BaseResult half is used, and the raw string in first is ignored here.
        PresenterUtils.errorHandle(data.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
