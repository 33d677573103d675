/*
 * Handles a typed interaction-list result: a success code hands the list to action, and any other
 * code goes to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class InteractionListOnResult(
    val isHasNet: Boolean,
    val isShowState: Boolean,
    val isOnlyLoading: Boolean,
    val mvpView: UpdateView?,
    val action: ((MutableList<LiveInteractionBean>?) -> Unit)?,
    val isToast: Boolean,
    val errorAction: ((result: BaseResult<MutableList<LiveInteractionBean>?>?) -> Unit)?,
) : (BaseResult<MutableList<LiveInteractionBean>?>) -> Unit {
    override fun invoke(result: BaseResult<MutableList<LiveInteractionBean>?>) {
        // "1" is the success code of the server response
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading state was
            // requested through either flag.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Data that is not a list, including null, reaches action as null, so action must
            // accept null.
            if (result.data is MutableList<*>) {
                action?.invoke(result.data as MutableList<LiveInteractionBean>)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            // errorAction runs only after errorHandle has processed the same result.
            errorAction?.invoke(result)
        }
    }
}
