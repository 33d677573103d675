/*
 * Discards the incoming result and always calls onSuccess with null, ignoring its code and data.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

private class UpdateWordSuccessAdapter(private val onSuccess: (Any?) -> Unit) :
    (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        onSuccess.invoke(null)
    }
}
