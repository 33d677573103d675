/*
 * Used in SentMsgImRequest's doOnNext: passes each parsed reply's BaseResult, without the raw
 * string, to PresenterUtils.errorHandle with the presenter's mvpView.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

class SentErrorHandlerNested(
  private val presenter: WanPresenter<*>
) : (Pair<String, BaseResult<Any>>) -> Unit {
  override fun invoke(pair: Pair<String, BaseResult<Any>>) {
    PresenterUtils.errorHandle(pair.second,
      mvpView = presenter.mvpView)
  }
}
