/*
 * Error-path consumer that takes the result out of a parsed pair and reports it against the
 * presenter's view.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.BasePresenter
import com.melrenia.des.utils.PresenterUtils
import functions.Consumer
import kotlin.Pair

/**
 * 把结果交给 PresenterUtils 按默认参数处理错误
 */
class MvpErrorConsumerA<T>(private val presenter: BasePresenter) : Consumer {
    override fun accept(t: Any?) {
        val pair = t as Pair<String, BaseResult<Any>>
        // mvpView is read on each call, so it reflects whatever view the presenter holds at that
        // moment.
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
