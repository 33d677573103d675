/*
 * Handles a typed business-tag result by splitting it on its code into a success path and an error
 * path. On success it may close the loading view and then passes the bean, or null, to action. On
 * failure it lets PresenterUtils.errorHandle report the result and then passes the whole result to
 * errorAction.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ParentInteretingBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class FindBusinessTagCompletion(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((ParentInteretingBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<ParentInteretingBean>) -> Unit {
    override fun invoke(success: BaseResult<ParentInteretingBean>) {
        // Only the exact string "1" counts as success; every other code takes the error branch.
        if (success.code == "1") {
            // Loading is closed here only when isHasNet is false and a state or loading display
            // was requested.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            if (success.data is ParentInteretingBean) {
                action?.invoke(success.data as ParentInteretingBean)
            } else {
                // Data that is missing or of another type still calls action, with null, so
                // callers must accept null.
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                success,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            errorAction?.invoke(success)
        }
    }
}
