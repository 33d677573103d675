/*
 * Same pair handling bound to its own presenter: only the second element, the BaseResult, is
 * passed to PresenterUtils.errorHandle with that presenter's mvpView.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

internal class PresenterErrorHandlerAlt(private val presenter: WanPresenter<*>) : Function1<Pair<String, BaseResult<Any>>, Unit> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
