/*
 * Handles a parsed boolean response after a request completes. A code of "1" counts as success:
 * the loading indicator may be hidden, then the data goes to the optional action. Any other code
 * goes to the shared error handler with the stored flags, and then to the optional error callback.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class EmailBindEmailResult(
    private val isHasNet: Boolean, 
    private val isShowState: Boolean, 
    private val isOnlyLoading: Boolean, 
    private val mvpView: UpdateView?,
    private val action: ((Boolean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<Boolean>) -> Unit)?
): (BaseResult<Boolean>) -> Unit {
    override fun invoke(it: BaseResult<Boolean>) {
                // Only the exact string "1" is success; any other code, including null, takes the
                // error branch.
                if (it.code == "1") {
                    //隐藏
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        mvpView?.dismissLoading()
                    }
                    // Data that is null or not a Boolean is reported to the action as null instead
                    // of being forwarded.
                    if (it.data is Boolean) {
                        action?.invoke(it.data)
                    } else {
                        action?.invoke(null)
                    }
                } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
                    errorAction?.invoke(it)
                }
            }
}
