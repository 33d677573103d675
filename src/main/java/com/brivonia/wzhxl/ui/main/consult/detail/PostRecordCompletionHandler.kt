/*
 * Handles a finished request. Code "1" counts as success, and the action receives the data when it
 * is a String and null otherwise. Any other code goes first to PresenterUtils.errorHandle with the
 * flags and view, and then to errorAction.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PostRecordCompletionHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) :
    (BaseResult<String>) -> Unit {

    override fun invoke(result: BaseResult<String>) {

        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading view was
            // requested; otherwise this handler leaves it showing.
            if (!isHasNet) if (isShowState || isOnlyLoading) mvpView?.dismissLoading()
            if (result.data is String) {
                action?.invoke(result.data as String)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
