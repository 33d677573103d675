/*
 * Routes a throwable to PresenterUtils.onError, along with the display flags, view and optional
 * errorAction captured at construction; it does nothing else.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class BindWechatOnError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}
