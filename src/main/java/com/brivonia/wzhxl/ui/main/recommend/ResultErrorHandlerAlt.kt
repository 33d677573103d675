package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.MvpPresenter
import com.melrenia.des.utils.PresenterUtils
import i5.d_2

class ResultErrorHandlerAlt<T>(private val presenter: MvpPresenter<*>) : d_2<Pair<String, BaseResult<Any>>> {
    /**
     * Reports the parsed result through errorHandle with all three flags false and the presenter's
     * view.
     */
    override fun accept(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, false, false, false, presenter.mvpView)
    }
}
