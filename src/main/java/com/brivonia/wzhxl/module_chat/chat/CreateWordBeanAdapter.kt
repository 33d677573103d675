/*
 * Passes a word-list value unchanged to onSuccess, including null.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.WordListBean

internal class CreateWordBeanAdapter(
    private val onSuccess: (WordListBean?) -> Unit
) : (WordListBean?) -> Unit {
    override fun invoke(it: WordListBean?) {
        onSuccess.invoke(it)
    }
}
