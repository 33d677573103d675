/*
 * Success callback for a lottery detail request that branches on the response code. Code "1"
 * counts as success: loading may be dismissed, then the optional action gets the bean. Any other
 * code goes to the shared error handling with the same flags and view, then to the optional error
 * action.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

class LotteryDetailSuccessHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((LotteryDetailBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<LotteryDetailBean>) -> Unit)?
) : (BaseResult<LotteryDetailBean>) -> Unit {
    override fun invoke(result: BaseResult<LotteryDetailBean>) {
        if (result.code == "1") {
            // Loading is hidden here only when isHasNet is false; with isHasNet true this handler
            // leaves the indicator as it is.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Null or non-bean data still calls the action, with null, so a non-null action runs
            // once for every success code.
            if (result.data is LotteryDetailBean) {
                if (action != null) {
                    action(result.data)
                }
            } else if (action != null) {
                action(null)
            }
        } else {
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
