/*
 * Dispatches a typed answer-detail result, treating code "1" as success and any other code as
 * failure. On success, loading is dismissed only when isHasNet is false and a loading flag is on.
 * The bean, or null when data is not an AnswerBean, then goes to the optional action.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class AnswerDetailResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((AnswerBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<AnswerBean>) -> Unit {

    override fun invoke(result: BaseResult<AnswerBean>) {
        PresenterUtils.run {
            if (result.code == "1") {
                if (!isHasNet) {
                    if (isShowState || isOnlyLoading) {
                        if (mvpView != null) {
                            mvpView.dismissLoading()
                        }
                    }
                }
                val data = result.data
                if (data is AnswerBean) {
                    action?.invoke(data)
                } else {
                    action?.invoke(null)
                }
            } else {
                // Failures go through the shared error handler first, and only then does the
                // optional errorAction receive the whole result object.
                errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                errorAction?.invoke(result)
            }
        }
    }
}
