/*
 * Handles a word-update String result. Code "1" is success and any other code is failure. On
 * success it may dismiss loading, then passes data to action if it is a String, otherwise null. On
 * failure it calls PresenterUtils.errorHandle with the flags and view, then calls errorAction.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

private class UpdateWordStringHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        when (result.code) {
            "1" -> {
                // Dismisses only when isHasNet is false and a flag is set; for example,
                // isHasNet=false with isShowState=true dismisses.
                if (!isHasNet && (isShowState || isOnlyLoading)) {
                    mvpView?.dismissLoading()
                }
                val data = result.data
                if (data is String) {
                    action?.invoke(data)
                } else {
                    action?.invoke(null)
                }
            }
            else -> {
                // Every code other than exactly "1" is treated as failure here.
                PresenterUtils.errorHandle(
                    result,
                    isShowState,
                    isOnlyLoading,
                    isToast,
                    mvpView
                )
                errorAction?.invoke(result)
            }
        }
    }
}
