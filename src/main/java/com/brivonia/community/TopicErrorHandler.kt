/*
 * Passes a failed topic result to PresenterUtils.errorHandle with the presenter's current view,
 * leaving the other parameters at their defaults; the response string is unused.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

internal class TopicErrorHandler(private val presenter: WanPresenter<*>) :
    (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
