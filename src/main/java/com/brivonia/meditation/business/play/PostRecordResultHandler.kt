/*
 * Routes a typed string result. Code "1" counts as success and hands the data to the optional
 * action. Any other code goes to PresenterUtils.errorHandle and then to the optional errorAction.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PostRecordResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any)->Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(p1: BaseResult<String>) {
        if (p1.code == "1") {
            // Loading is dismissed here only when isHasNet is false; with isHasNet true, this
            // handler leaves the loading indicator showing.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }

            // Any data that is not a String, including null, reaches action as null.
            if (p1.data is String) {
                action?.invoke(p1.data)
            } else {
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
