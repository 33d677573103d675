/*
 * Completion callback for a parsed boolean response. The code "1" counts as success and may hide
 * loading before the data goes to the optional action. Every other code is handed to the shared
 * error handler with the stored flags and view, and then to the optional error callback.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class EmailCheckExistResult(
    private val isHasNet: Boolean, 
    private val isShowState: Boolean, 
    private val isOnlyLoading: Boolean, 
    private val mvpView: UpdateView?,
    private val action: ((Boolean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<Boolean>) -> Unit)?
):(BaseResult<Boolean>) -> Unit{
    override fun invoke(p1: BaseResult<Boolean>) {
                // Success requires exactly the string "1"; a null or any other code goes to the
                // error branch.
                if (p1.code == "1") {
                    //隐藏
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        mvpView?.dismissLoading()
                    }
                    // A null or non-Boolean data value reaches the action as null.
                    if (p1.data is Boolean) {
                        action?.invoke(p1.data)
                    } else {
                        action?.invoke(null)
                    }
                } else {
                    PresenterUtils.errorHandle(p1, isShowState, isOnlyLoading,isToast, mvpView)
                    errorAction?.invoke(p1)
                }
            }
}
