/*
 * Consumes a parsed pair by handing its BaseResult, with the presenter's mvpView, to
 * PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.MvpPresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import kotlin.Pair

class MvpViewErrorRecorder<T>(
    private val presenter: MvpPresenter
) : Consumer<Pair<String, BaseResult<Any>>> {

    fun handleError(it: Pair<String, BaseResult<Any>>) {
        // The presenter's mvpView is read fresh on every call. Only the result half of the pair is
        // used.
        PresenterUtils.errorHandle(
            it.second,
            mvpView = presenter.mvpView
        )
    }

    override fun accept(t: Pair<String, BaseResult<Any>>) {
        handleError(t)
    }
}
