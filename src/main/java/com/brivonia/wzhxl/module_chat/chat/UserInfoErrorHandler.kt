/*
 * Sends the BaseResult from a parsed response pair to PresenterUtils.errorHandle, along with this
 * handler's flags and view.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class UserInfoErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // pair.first is never read; the arguments follow the same order as in JoiningErrorHandler.
        PresenterUtils.errorHandle(
            pair.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}
