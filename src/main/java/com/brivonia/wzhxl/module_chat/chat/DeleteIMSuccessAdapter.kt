/*
 * Ignores the BaseResult's content and calls onSuccess with null, so no data reaches the callback.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

/**
 * deledeIM：成功后以 null 回调 onSuccess。
 */
internal class DeleteIMSuccessAdapter(
    private val onSuccess: (String?) -> Unit,
) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        onSuccess(null)
    }
}
