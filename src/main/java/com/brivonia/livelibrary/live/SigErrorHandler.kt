/*
 * Hands the parsed part of a response pair to PresenterUtils.errorHandle with the presenter's
 * view. The raw string is not used.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class SigErrorHandler(private val presenter: WanPresenter<*>) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(data: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(data.second, mvpView = presenter.mvpView)
    }
}
