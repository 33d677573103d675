/*
 * Consumer of a parsed pair for RxJava that ignores the raw string and hands the BaseResult to
 * PresenterUtils.errorHandle, with the presenter's mvpView read at call time.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.MvpBasePresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class MvpErrorConsumer<T>(
    private val presenter: MvpBasePresenter
) : Consumer<Pair<String, BaseResult<Any>>> {
    override fun accept(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            it.second, mvpView = presenter.mvpView
        )
    }
}
