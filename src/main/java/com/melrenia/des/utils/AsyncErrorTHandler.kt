/*
 * Passes each BaseResult straight to PresenterUtils.errorHandle with the given view, which may be
 * null.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult
import app.update.UpdateView

/**
 * 把结果交给 PresenterUtils.errorHandle 处理
 */
internal class AsyncErrorTHandler(private val mvpView: UpdateView?) : (BaseResult<Any>) -> Unit {

    override fun invoke(it: BaseResult<Any>) {
        PresenterUtils.errorHandle(it, mvpView = mvpView)
    }
}
