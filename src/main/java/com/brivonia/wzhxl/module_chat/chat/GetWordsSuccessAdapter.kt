/*
 * Accepts a result of any type, ignores it and always calls onSuccess with null, so its data is
 * never forwarded.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.WordListBean

private class GetWordsSuccessAdapter(private val onSuccess: (List<WordListBean>?) -> Unit) :
    (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        onSuccess.invoke(null)
    }
}
