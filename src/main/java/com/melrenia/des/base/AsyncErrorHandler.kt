/*
 * Forwards the result half of a parsed (text, result) pair to PresenterUtils.errorHandle, reading
 * the presenter's mvpView at each call.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.PresenterUtils

class AsyncErrorHandler(private val presenter: WanPresenter<*>) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(t: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(t.second, mvpView = presenter.mvpView)
    }
}
