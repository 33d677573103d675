/*
 * Routes a deledeIM BaseResult. Code "1" counts as success and reaches action; any other code goes
 * first to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * deledeIM：处理请求结果，成功时回调 action，失败时交给 PresenterUtils 处理。
 */
internal class DeleteIMResultHandler(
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
            // Loading is dismissed here only when isHasNet is false and a loading or state view
            // was requested.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val data = p1.data
            // Data that is absent or not a String reaches action as null.
            if (data is String) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                p1,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            errorAction?.invoke(p1)
        }
    }
}
