/*
 * Passes the BaseResult half of a parsed pair, together with the given presenter's view, to
 * PresenterUtils.errorHandle; the string half is ignored.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class PresenterChatGetOrderInfo2InvokeAsyncErrorDefault10(private val presenter: WanPresenter<*>) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
