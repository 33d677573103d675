/*
 * Supplies a no-op callback that takes a BaseResult<String> and ignores it.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

object PresenterChatJoiningIgnoreResult : (BaseResult<String>) -> Unit {
    override fun invoke(p1: BaseResult<String>) {
    }
}
