/*
 * Hands the pair's BaseResult to PresenterUtils.errorHandle with the presenter's mvpView; the raw
 * string in the pair is not read.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class GetOrdersPairErrorHandlerAlt(private val presenter: WanPresenter<*>) : Function1<Pair<String, BaseResult<Any?>>, Unit> {
    override fun invoke(result: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(result.second, mvpView = presenter.mvpView)
    }
}
