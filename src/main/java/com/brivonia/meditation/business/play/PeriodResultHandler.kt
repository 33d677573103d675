/*
 * Dispatches a typed period-list result. On success it may dismiss loading and passes the list to
 * action; otherwise it delegates to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PeriodResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((MutableList<PeriodMeditionBean>?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<MutableList<PeriodMeditionBean>>) -> Unit)?
) : (BaseResult<MutableList<PeriodMeditionBean>>) -> Unit {
    override fun invoke(result: BaseResult<MutableList<PeriodMeditionBean>>) {
        // Success means the code is exactly "1". For example, code "0" or null runs errorHandle
        // first and then errorAction.
        if (result.code == "1") {
            // Loading is dismissed only when isHasNet is false and at least one of the two flags
            // is set.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Data that is not a MutableList, null included, gives action a null list.
            if (result.data is MutableList<*>) {
                action?.invoke(result.data as MutableList<PeriodMeditionBean>)
            } else {
                action?.invoke(null)
            }

        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
