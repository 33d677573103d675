/*
 * Passes the parsed pair's result, with the held presenter's view, to PresenterUtils.errorHandle,
 * ignoring the pair's first element.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class AsyncErrorReporter(private val presenter: WanPresenter<*>) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)
    }
}
