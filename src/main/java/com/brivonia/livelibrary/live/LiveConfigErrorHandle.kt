/*
 * Error-path callback that ignores the raw text and passes the parsed BaseResult to
 * PresenterUtils.errorHandle with the presenter's current mvpView, leaving the other parameters at
 * their defaults.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class LiveConfigErrorHandle(
    val presenter: WanPresenter<*>,
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override
    fun invoke(errResult: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            errResult.second,
            mvpView = presenter.mvpView
        )
    }
}
