/*
 * Routes a string result by its code: code "1" is success and hands the data to the optional
 * action, while any other code goes to PresenterUtils.errorHandle and then to the optional error
 * action.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class ShutdownResultConsumer(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?,
) : (BaseResult<String>) -> Unit {

    override fun invoke(p1: BaseResult<String>) {
        if (p1.code == "1") {
            // Loading is dismissed here only when isHasNet is false; with it true, this success
            // path leaves loading as it is.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            if (p1.data is String) {
                action?.invoke(p1.data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(p1, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(p1)
        }
    }
}
