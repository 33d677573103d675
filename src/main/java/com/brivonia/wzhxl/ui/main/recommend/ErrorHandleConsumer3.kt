/*
 * Hands the result half of each parsed pair to PresenterUtils.errorHandle with the presenter's
 * mvpView, ignoring the string half of the pair.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ErrorHandleConsumer3(private val presenter: WanPresenter) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(t: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(t.second, mvpView = presenter.mvpView)
    }
}
