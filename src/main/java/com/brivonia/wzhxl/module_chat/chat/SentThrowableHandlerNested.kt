/*
 * Used by SentMsgImRequest's doOnError; passes the throwable to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.PresenterUtils

object SentThrowableHandlerNested : (Throwable?) -> Unit {
  override fun invoke(error: Throwable?) {
    PresenterUtils.onError(error!!)
  }
}
