/*
 * Forwards a Throwable, along with the state and loading flags, the view and the optional
 * errorAction, to PresenterUtils.onError and does nothing else.
 */
package com.brivonia.login_ali.msg

import com.melrenia.des.base.BaseResult

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

/**
 * 消息更新状态
 */
class PresenterMsgUpdateStatusInlinedExecuteDefault4(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : Function1<Throwable, Unit> {

    override operator fun invoke(e: Throwable) {
        return PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
