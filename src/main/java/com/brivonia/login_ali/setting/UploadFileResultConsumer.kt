/*
 * The final consumer of upload results. Code "1" counts as success and runs action with the data,
 * or with null when the data is not a String. Any other code goes to PresenterUtils.errorHandle
 * and then to errorAction, in that order.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class UploadFileResultConsumer(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {

    override fun invoke(data: BaseResult<String>) {
        if (data.code == "1") {
            // When isHasNet is set, loading stays visible here. For example, isHasNet false with
            // isOnlyLoading true dismisses it before action runs.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            if (data.data is String)
                action?.invoke(data.data as String)
            else
                action?.invoke(null)
        } else {
            PresenterUtils.errorHandle(data, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(data)
        }
    }

}
