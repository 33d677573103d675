/*
 * Error callback that hands the parsed result from a response pair to PresenterUtils.errorHandle,
 * using the presenter's mvpView for display.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class LoginByTelAsyncErrorHandler(private val presenter: WanPresenter<*>) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        val it = pair.second
        PresenterUtils.errorHandle(it, mvpView = presenter.mvpView)
    }
}
