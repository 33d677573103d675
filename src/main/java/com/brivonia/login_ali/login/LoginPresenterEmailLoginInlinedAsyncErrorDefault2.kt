/*
 * Passes the BaseResult of a string/result pair to PresenterUtils.errorHandle with only the view
 * set. presenter.mvpView is read at call time, so the view attached to the presenter at that
 * moment is used.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class LoginPresenterEmailLoginInlinedAsyncErrorDefault2(
    private val presenter: WanPresenter<*>
) : kotlin.jvm.functions.Function1<Pair<String, BaseResult<Any>>, kotlin.Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            it.second,
            mvpView = presenter.mvpView
        )

    }
}
