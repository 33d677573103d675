/*
 * Supplies a no-op callback that takes any BaseResult and ignores it.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

internal object PresenterChatQueryClientOnlineStatus:(BaseResult<*>)->Unit{
    override fun invoke(p1: BaseResult<*>) {
    }
}
