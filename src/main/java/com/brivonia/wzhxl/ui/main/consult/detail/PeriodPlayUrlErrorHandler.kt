package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

/** Dispatch to [PresenterUtils.errorHandle] with its default state/toast flags and the presenter's view. */
internal class PeriodPlayUrlErrorHandler(
    private val presenter: WanPresenter<*>
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // The presenter's mvpView may be null, and only the BaseResult is passed on.
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
