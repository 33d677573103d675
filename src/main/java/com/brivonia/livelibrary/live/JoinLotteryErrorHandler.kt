/*
 * Passes the BaseResult half of a parsed pair to PresenterUtils.errorHandle with only the
 * presenter's mvpView, which is read at each call. The other options stay at errorHandle's
 * defaults.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class JoinLotteryErrorHandler(private val presenter: WanPresenter<*>) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)
    }
}
