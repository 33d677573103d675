/*
 * Dispatches a typed user-info result. Code "1" counts as success and delivers the bean to action;
 * any other code goes through PresenterUtils.errorHandle and then errorAction.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.PresenterUtils

internal class UserInfoResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: Function1<OrderInfoBean?, Unit>?,
    private val isToast: Boolean,
    private val errorAction: Function1<BaseResult<OrderInfoBean>, Unit>?
) : Function1<BaseResult<OrderInfoBean>, Unit> {

    override fun invoke(result: BaseResult<OrderInfoBean>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and one of the flags is set.
            if (!isHasNet && (isShowState || isOnlyLoading))
                mvpView?.dismissLoading()
            (result.data as? OrderInfoBean)?.run {
                action?.invoke(this)
            } ?: action?.invoke(null)
        } else {
            // A null code also lands here; for example, code "0" calls errorHandle and then
            // errorAction with the same result.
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
