/*
 * Consumer for RxJava that takes a parsed pair, drops its raw string, and sends the BaseResult
 * plus the presenter's current mvpView to PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.MvpBasePresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class ViewErrorHandler<T>(
    private val presenter: MvpBasePresenter
) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            it.second, mvpView = presenter.mvpView
        )
    }
}
