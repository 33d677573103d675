/*
 * Handles a mapped BaseResult<String>. When code is "1", it may hide loading and then hands the
 * data to action. Any other code goes first to PresenterUtils.errorHandle and then to the optional
 * errorAction.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class UnbindWechatResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(p1: BaseResult<String>) {
        // "1" marks a successful response
        if (p1.code == "1") {
            // Loading is dismissed here only when isHasNet is false and at least one loading flag
            // is set.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            if (p1.data is String) {
                action?.invoke(p1.data)
            } else {
                // Any data that is not a String, including null, reaches action as null.
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                p1,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            errorAction?.invoke(p1)
        }
    }
}
