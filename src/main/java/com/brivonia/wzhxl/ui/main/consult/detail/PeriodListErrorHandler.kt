/*
 * Hands the untyped result from a parsed pair to PresenterUtils.errorHandle with the presenter's
 * view, ignoring the raw body in the pair.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

internal class PeriodListErrorHandler(private val presenter: WanPresenter<*>) :
    Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
