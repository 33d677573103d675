/*
 * Error callback that passes the parsed BaseResult, not the raw body, to
 * PresenterUtils.errorHandle along with the presenter's current mvpView.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class ConsultantDetailErrorHandler(private val presenter: WanPresenter<*>) :
    (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {

        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }

}
