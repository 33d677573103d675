/*
 * Wraps a callback that takes a nullable list so it can receive non-null lists, passing each one
 * through unchanged.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.WordListBean

private class GetWordsListAdapter(private val onSuccess: (List<WordListBean>?) -> Unit) :
    (List<WordListBean>) -> Unit {
    override fun invoke(list: List<WordListBean>) {
        onSuccess.invoke(list)
    }
}
