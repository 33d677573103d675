/*
 * Splits a typed order result into success and failure paths. Code "1" counts as success and
 * delivers the data to the action callback. Any other code goes first to the shared error handler,
 * then to the optional error callback.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 错误处理与结果回调闭包
 */
class ErrorHandleWithResultAction(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((OrderInfoBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<OrderInfoBean>) -> Unit)?
) : (BaseResult<OrderInfoBean>) -> Unit {

    override fun invoke(result: BaseResult<OrderInfoBean>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false; with isHasNet true this call
            // leaves the loading view as it is.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) mvpView?.dismissLoading()
            }
            // Missing data or data of another type still invokes the action, with null, so the
            // action must accept null.
            if (result.data is OrderInfoBean) {
                action?.invoke(result.data as OrderInfoBean?)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}
