/*
 * Passes the BaseResult half of a parsed pair to PresenterUtils.errorHandle together with the
 * stored state, loading and toast flags and the view; the pair's string half is not used.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 消息更新状态
 */
class PresenterMsgUpdateStatusInlinedExecuteDefault2(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {

    override operator fun invoke(pair: Pair<String, BaseResult<Any>>) {
        return PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
