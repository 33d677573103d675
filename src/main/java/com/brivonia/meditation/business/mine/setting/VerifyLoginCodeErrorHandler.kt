/*
 * Takes the parsed pair and ignores its raw text. It passes the BaseResult to
 * PresenterUtils.errorHandle along with the stored show-state, loading and toast flags and the
 * nullable view.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 验证结果错误处理
 */
class VerifyLoginCodeErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any?>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}
