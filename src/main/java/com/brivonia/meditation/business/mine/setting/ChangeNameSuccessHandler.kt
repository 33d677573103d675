/*
 * Splits a name-change result: code "1" means success and calls action, and anything else runs the
 * shared error handling and then errorAction.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 处理 BaseResult<String> 成功与错误分支
 */
class ChangeNameSuccessHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        // The match is exact on the string "1", so a null code or any other text is treated as an
        // error.
        if (result.code == "1") {
            // Loading is hidden here only when isHasNet is false and either loading flag is set.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val data = result.data
            // Non-string or absent data reaches action as null, so action always runs on success.
            if (data is String) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            // The shared handler runs first, then the caller's errorAction receives the same
            // result.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
