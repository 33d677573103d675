/*
 * Passes the BaseResult from a response pair, along with the held presenter's view, on to
 * PresenterUtils.errorHandle.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class PresenterChatGetOrderInfoAsyncError22(private val presenter: WanPresenter<*>) :
    Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        // The pair's first element is ignored.
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)
    }

}
