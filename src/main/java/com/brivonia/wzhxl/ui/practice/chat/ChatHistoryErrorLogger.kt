/*
 * Passes any chat-history loading Throwable to PresenterUtils.onError, and the object holds no
 * state.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.utils.PresenterUtils

object ChatHistoryErrorLogger : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        // 聊天加载失败
        PresenterUtils.onError(e)
    }
}
