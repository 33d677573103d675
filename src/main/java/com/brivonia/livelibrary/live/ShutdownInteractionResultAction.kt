/*
 * Final success step for the shutdown request. It treats code "1" as success and hands Boolean
 * data, or null, to action. Any other code goes through PresenterUtils.errorHandle and then
 * errorAction.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class ShutdownInteractionResultAction(private val isHasNet: Boolean, private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val action: ((Boolean?) -> Unit)?, private val isToast: Boolean, private val errorAction: ((Any?) -> Unit)?) : (BaseResult<Boolean>) -> Unit {
    override fun invoke(it: BaseResult<Boolean>) {
        if (it.code == "1") {
            // Loading is hidden here only when isHasNet is false and a loading mode is set.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            val data = it.data
            // Data that is missing or not a Boolean reaches action as null.
            if (data is Boolean) action?.invoke(data) else action?.invoke(null)
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            // errorAction receives the whole BaseResult, not only its data.
            errorAction?.invoke(it)
        }
    }
}
