/*
 * Handler for string results that does nothing, for places where a callback is required.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

object PresenterChatAiCallExecuteDefault8 : (BaseResult<String>) -> Unit {
    override fun invoke(it: BaseResult<String>) {

    }
}
