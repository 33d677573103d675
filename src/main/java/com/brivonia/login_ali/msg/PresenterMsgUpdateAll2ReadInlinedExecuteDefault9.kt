/*
 * Handles a request's Throwable: when isOnlyLoading or isShowState is set it dismisses the view's
 * loading, then it always reports the error through toastException with a fixed message.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * 消息全部已读
 */
class PresenterMsgUpdateAll2ReadInlinedExecuteDefault9(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {

    override operator fun invoke(e: Throwable) {
        if (isOnlyLoading
            || isShowState
        ) {
            mvpView?.dismissLoading()
        }
        e.toastException("网络请求出错")
    }
}
