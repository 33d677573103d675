/*
 * Forwards each returned string unchanged to onSuccess, which takes a nullable value.
 */
package com.brivonia.wzhxl.module_chat.chat

/**
 * deledeIM：把返回的字符串转交给 onSuccess。
 */
internal class DeleteIMStringAdapter(
    private val onSuccess: (String?) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onSuccess(it)
    }
}
