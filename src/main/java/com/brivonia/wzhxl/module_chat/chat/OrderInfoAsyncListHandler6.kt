/*
 * Sends the BaseResult half of a (raw text, result) pair to PresenterUtils.errorHandle with the
 * owning presenter's view.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class OrderInfoAsyncListHandler6(private val presenter: WanPresenter<*>) :
    Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        val result = it
        // Only the second element is passed on; the raw text is dropped.
        PresenterUtils.errorHandle(result.second, mvpView = presenter.mvpView)
    }
}
