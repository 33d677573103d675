/*
 * Hands the BaseResult half of a parsed response to PresenterUtils.errorHandle with the
 * presenter's mvpView, leaving the raw string unused.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class GetOrdersShowError(private val presenter: WanPresenter<*>) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            pair.second,
            mvpView = presenter.mvpView
        )
    }
}
