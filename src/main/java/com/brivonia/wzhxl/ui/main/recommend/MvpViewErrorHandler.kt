/*
 * An RxJava consumer of parsed pairs that passes the BaseResult, and the presenter's current
 * mvpView, to PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.MvpPresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import kotlin.Pair

class MvpViewErrorHandler<T>(
    private val presenter: MvpPresenter
) : Consumer<Pair<String, BaseResult<Any>>> {

    fun handleError(it: Pair<String, BaseResult<Any>>) {
        // mvpView is read at each call rather than at construction. The first element of the pair
        // is ignored.
        PresenterUtils.errorHandle(
            it.second,
            mvpView = presenter.mvpView
        )
    }

    override fun accept(t: Pair<String, BaseResult<Any>>) {
        handleError(t)
    }
}
