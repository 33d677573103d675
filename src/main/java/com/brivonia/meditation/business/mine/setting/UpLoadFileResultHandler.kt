/*
 * Final upload result callback. Code "1" counts as success and sends the data to action, while any
 * other code is handled by PresenterUtils.errorHandle and then passed to errorAction.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class UpLoadFileResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        if (result.code == "1") {
            // With a network-backed request (isHasNet true), loading is not dismissed on success
            // here.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val data: Any? = result.data
            // Data that is null or not a String is delivered to action as null.
            if (data is String) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
