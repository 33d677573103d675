/*
 * Hands the BaseResult of a parsed task response to PresenterUtils.errorHandle, together with the
 * presenter's current mvpView, and ignores the pair's string.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

internal class ConsultPresenterGetDeatilTaskErrorHandler(private val presenter: ConsultPresenter) :
    (Pair<String, com.melrenia.des.base.BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, com.melrenia.des.base.BaseResult<Any>>) {
        com.melrenia.des.utils.PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }

}
