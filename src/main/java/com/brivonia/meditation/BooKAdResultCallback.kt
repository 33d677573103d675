/*
 * Success handler for the book-ad result: code "1" counts as success and passes the bean to
 * action, or null when data is missing or of another type. Any other code goes to
 * PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.meditation

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.utils.PresenterUtils

internal class BooKAdResultCallback(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((BooKAdBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Any?)?
) : (BaseResult<BooKAdBean>) -> Unit {
    override fun invoke(result: BaseResult<BooKAdBean>) {
        if (result.code == "1") {
            // When isHasNet is true, this handler leaves the loading view open.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            when (val data = result.data) {
                is BooKAdBean -> action?.invoke(data)
                else -> action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            // errorAction receives the whole BaseResult, not only its message.
            errorAction?.invoke(result)
        }
    }
}
