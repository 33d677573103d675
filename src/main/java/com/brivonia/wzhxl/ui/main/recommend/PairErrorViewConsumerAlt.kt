/*
 * Consumer for a string-and-BaseResult pair that drops the string. It hands the result and the
 * presenter's current mvpView to PresenterUtils.errorHandle for error handling.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.MvpPresenter
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer

class PairErrorViewConsumerAlt<T>(private val presenter: MvpPresenter) 
    : Consumer<Pair<String, BaseResult<T>>> {
    
    override fun accept(result: Pair<String, BaseResult<T>>) {
        PresenterUtils.errorHandle(
            result.second,
            mvpView = presenter.mvpView
        )
    }
}
