package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

/**
 * Passes the parsed result of the getDeatil request to the error handling of the presenter's view.
 */
internal class DetailMvpErrorHandler(
    private val presenter: WanPresenter<*>
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>): Unit =
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
}
