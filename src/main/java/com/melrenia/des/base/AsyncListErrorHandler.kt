/*
 * Sends the result half of a parsed pair to PresenterUtils.errorHandle with the presenter's
 * current view; the text half is ignored.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.PresenterUtils

class AsyncListErrorHandler(private val presenter: WanPresenter<*>) :
    (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(t: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(t.second, mvpView = presenter.mvpView)
    }
}
