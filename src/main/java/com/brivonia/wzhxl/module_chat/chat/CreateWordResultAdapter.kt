/*
 * Ignores the incoming result and always calls onSuccess with null, signalling completion without
 * a word-list payload.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.WordListBean

internal class CreateWordResultAdapter(
    private val onSuccess: (WordListBean?) -> Unit
) : (BaseResult<out Any>) -> Unit {
    override fun invoke(it: BaseResult<out Any>) {
        onSuccess.invoke(null)
    }
}
