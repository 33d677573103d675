/*
 * String-result callback with an empty body; every result is ignored.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

private val UpdateWordNoopResult: (BaseResult<String>) -> Unit = {
    // Do not thing
}
