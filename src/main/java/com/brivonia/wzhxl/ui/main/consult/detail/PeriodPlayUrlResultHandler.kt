/*
 * Dispatches a PeriodBean result by its code. "1" counts as success and feeds the bean to the
 * action; any other code goes to the shared PresenterUtils error handling and then to the optional
 * errorAction. The constructor flags decide whether this class dismisses the view's loading
 * indicator itself or leaves that to PresenterUtils.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.PresenterUtils

class PeriodPlayUrlResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((PeriodBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<PeriodBean>) -> Unit)?
) : (BaseResult<PeriodBean>) -> Unit {
    override fun invoke(result: BaseResult<PeriodBean>) {
        when (result.code) {
            "1" -> {
                // On success the loading indicator is dismissed only when isHasNet is false and
                // either isShowState or isOnlyLoading is set; when isHasNet is true it is left
                // alone.
                if (!isHasNet) {
                    if (isShowState || isOnlyLoading) {
                        mvpView?.dismissLoading()
                    }
                }
                val data = result.data
                // Missing or mistyped data still calls the action, with null, so a success result
                // always reaches the caller.
                if (data is PeriodBean) {
                    action?.invoke(data)
                } else {
                    action?.invoke(null)
                }
            }
            else -> {
                // Shared error handling runs before errorAction, so the view is updated before the
                // caller's own error code runs.
                PresenterUtils.errorHandle(
                    result,
                    isShowState,
                    isOnlyLoading,
                    isToast,
                    mvpView
                )
                errorAction?.invoke(result)
            }

        }

    }

}
