/*
 * Forwards a Throwable to PresenterUtils.onError, together with the state and loading flags, the
 * optional view and the optional errorAction callback captured at construction, and adds no
 * handling of its own.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** 错误处理 */
class PPresenterLoginUserinfoExecute4(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)

    }
}
