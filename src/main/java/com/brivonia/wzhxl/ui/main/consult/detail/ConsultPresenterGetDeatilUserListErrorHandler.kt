/*
 * Sends the BaseResult from a parsed user-list response to PresenterUtils.errorHandle, with the
 * presenter's mvpView read at the moment of the call.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class ConsultPresenterGetDeatilUserListErrorHandler(private val presenter: ConsultPresenter) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }

}
