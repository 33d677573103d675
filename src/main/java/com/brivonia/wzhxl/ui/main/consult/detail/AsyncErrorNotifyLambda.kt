/*
 * Passes each parsed result, with the presenter's view, to PresenterUtils.errorHandle; it returns
 * nothing, so its only effect is that call.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class AsyncErrorNotifyLambda(private val presenter: WanPresenter<*>) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
