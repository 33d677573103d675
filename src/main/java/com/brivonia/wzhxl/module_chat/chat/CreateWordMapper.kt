/*
 * Converts a parsed (tag, result) pair into a typed word-list result, copying code and message and
 * keeping data only when it is a single WordListBean.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.WordListBean

internal class CreateWordMapper(
    private val actionString: ((String, BaseResult<WordListBean?>) -> Unit)?
) : (Pair<String, BaseResult<out Any>>) -> BaseResult<WordListBean?> {
    override fun invoke(it: Pair<String, BaseResult<out Any>>): BaseResult<WordListBean?> {
        val baseResult = BaseResult<WordListBean?>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        val data: Any? = it.second.data
        if (data is WordListBean) {
            baseResult.data = data
        }
        // actionString receives the tag and the typed result before that result is returned
        // downstream.
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
