/*
 * Passes the BaseResult half of a parsed pair to PresenterUtils.errorHandle, whatever its code,
 * along with the state, loading and toast flags and the view. The string half is ignored.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

private class UpdateWordResultHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            pair.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}
