/*
 * Passes only the BaseResult half of a parsed pair, with the stored display flags and view, to
 * PresenterUtils.errorHandle. The raw string in the pair's first slot is not used.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 进行错误提示
 */
internal class LoginByWechatPairHandler(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val isToast: Boolean,
        private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
