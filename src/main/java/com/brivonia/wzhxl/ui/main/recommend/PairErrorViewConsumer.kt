/*
 * Handles a parsed response pair by ignoring its string half. It passes the BaseResult, along with
 * the presenter's mvpView as read at call time, to PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.MvpPresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class PairErrorViewConsumer<T>(private val presenter: MvpPresenter) 
    : Consumer<Pair<String, BaseResult<T>>> {
    
    override fun accept(result: Pair<String, BaseResult<T>>) {
        PresenterUtils.errorHandle(
            result.second,
            mvpView = presenter.mvpView
        )
    }
}
