/*
 * Passes the BaseResult half of a parsed send-auth-code pair to PresenterUtils.errorHandle,
 * together with the loading and toast flags and the view. The response-body half of the pair is
 * not used.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 处理BaseResult。
 */
class SendAuthCodeResultHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
