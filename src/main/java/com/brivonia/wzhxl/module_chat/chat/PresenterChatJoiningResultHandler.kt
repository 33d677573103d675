/*
 * Routes a BaseResult<String> to success or failure. Code "1" delivers the data to action. Any
 * other code is passed to PresenterUtils.errorHandle first and then to errorAction.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PresenterChatJoiningResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(p1: BaseResult<String>) {
        // Only the exact string "1" counts as success; codes such as "0", "200" or null go to the
        // error branch.
        if (p1.code == "1") {
            // Loading is dismissed here only when isHasNet is false; with isHasNet true this
            // handler leaves the indicator showing.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Data that is not a String reaches action as null rather than causing a cast failure.
            if (p1.data is String) {
                action?.invoke(p1.data as? String)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(p1, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(p1)
        }
    }
}
