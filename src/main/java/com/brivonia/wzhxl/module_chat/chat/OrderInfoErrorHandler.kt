/*
 * Hands the BaseResult half of a parsed pair to PresenterUtils.errorHandle along with the
 * presenter's mvpView, and ignores the string half.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class OrderInfoErrorHandler(private val presenter: WanPresenter<*>) : (Pair<String, BaseResult<Any>>) -> Unit{
    override fun invoke(result: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(result.second, mvpView = presenter.mvpView)
    }

}
