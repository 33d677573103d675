/*
 * Turns a failed result into a null call on the wrapped callback, ignoring the result itself.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

class AiCallErrorAction constructor(
    private val onSuccess: (Any?) -> Unit
) : (BaseResult<*>) -> Unit {

    override fun invoke(it: BaseResult<*>) {
        onSuccess.invoke(null)
    }
}
