/*
 * Handles a pair the same way as PairErrorHandler: its BaseResult goes to
 * PresenterUtils.errorHandle together with the given presenter's mvpView.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

internal class PairErrorHandlerAlt(
    private val presenter: WanPresenter<*>,
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)
    }
}
