/*
 * Routes a request's final string result: a code of "1" counts as success and sends the data to
 * action, while any other code goes to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 任务：校验最后处理好的结构。code为"1"时执行action，
 * 否则统一处理错误并执行errorAction。
 */
class BindWechatDispatch(val isHasNet: Boolean,
                        val isShowState: Boolean,
                        val isOnlyLoading: Boolean,
                        val mvpView: UpdateView?,
                        val action: Function1<String?, Unit>?,
                        val isToast: Boolean,
                        val errorAction: Function1<BaseResult<String>, Unit>?)
    : Function1<BaseResult<String>, Unit> {
    override fun invoke(result: BaseResult<String>) {
        if (result.code.equals("1")) {
            // Loading is hidden here only when isHasNet is false and a loading flag is set; with
            // isHasNet true it stays shown.
            if (!isHasNet && (isShowState || isOnlyLoading))
                mvpView?.dismissLoading()
            // Data that is not a String, including null, reaches action as null.
            if (result.data is String) {
                action?.invoke(result.data as String?)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }

    }
}
