/*
 * Passes the BaseResult half of a parsed pair to PresenterUtils.errorHandle, together with the
 * state, loading and toast flags and the optional view captured at construction.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** 错误处理 */
class PPresenterLoginUserinfoExecute2(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(result: Pair<String, BaseResult<Any>>) {

        PresenterUtils.errorHandle(result.second, isShowState, isOnlyLoading, isToast, mvpView)

    }
}
