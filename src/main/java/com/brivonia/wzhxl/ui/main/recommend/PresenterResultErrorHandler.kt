/*
 * Sends the result from a parsed pair to the shared error routine, with all three flags false and
 * the presenter's current view as target.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.MvpPresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class PresenterResultErrorHandler<T>(private val presenter: MvpPresenter<*>) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, false, false, false, presenter.mvpView)
    }
}
