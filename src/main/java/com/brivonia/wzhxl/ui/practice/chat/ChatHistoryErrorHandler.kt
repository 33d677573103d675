/*
 * Forwards the result half of a parsed chat-history pair to PresenterUtils.errorHandle, with the
 * presenter's mvpView as the target view.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class ChatHistoryErrorHandler(private val presenter: WanPresenter<*>) : Function1<Pair<String, BaseResult<Any>>, Unit> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, mvpView = presenter.mvpView)
    }
}
