/*
 * Hands the BaseResult from a parsed response pair to PresenterUtils.errorHandle together with the
 * presenter's mvpView; the pair's string element is not used.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class GetOrdersAsyncErrorHandle6(private val presenter: WanPresenter<*>) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, false, false, false, presenter.mvpView)
    }
}
