/*
 * Accepts a BaseResult<String> and ignores it, acting as a no-op result handler.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

object PresenterChatUpdateOnoffLineInlined8 : Function1<BaseResult<String>, Unit> {
    override fun invoke(p1: BaseResult<String>) {
    }
}
