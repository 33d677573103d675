/*
 * Final callback for a mapped finish task result that branches on code "1". On success it passes
 * the data text, or null, to action. On any other code it runs the shared error handling and then
 * errorAction.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * Handles the mapped finish task result: success action or error handling.
 */
internal class FinishTaskSuccessHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        // Any other code, including null, takes the error branch.
        if (result.code == "1") {
            // The loading dialog is dismissed here only when isHasNet is false and either loading
            // flag is set.
            if (!isHasNet) if (isShowState || isOnlyLoading) mvpView?.dismissLoading()
            // A result whose data is not a String calls action with null.
            if (result.data is String) {
                action?.let { it(result.data as String) }
            } else {
                action?.let { it(null) }
            }
        } else {
            // errorAction runs after errorHandle, with the same result.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.let { it(result) }
        }
    }
}
