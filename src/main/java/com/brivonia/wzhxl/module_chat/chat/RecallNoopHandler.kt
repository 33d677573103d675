/*
 * Accepts a string result and does nothing with it.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

object RecallNoopHandler : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
    }
}
