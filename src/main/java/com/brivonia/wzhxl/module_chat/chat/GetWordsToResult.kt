/*
 * Converts the parsed word-list pair into a BaseResult<List<WordListBean>> by copying code and
 * message. It calls the optional callback with the raw text and the result before returning it.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.WordListBean

internal class GetWordsToResult(private val actionString: ((String, BaseResult<List<WordListBean>>) -> Unit)?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<List<WordListBean>>> { override operator fun invoke(p1: Pair<String, BaseResult<Any>>): BaseResult<List<WordListBean>> {
    //默认回调的结果
    val result = BaseResult<List<WordListBean>>()
    result.code = p1.second.code
    result.message = p1.second.message
    // Only list data is carried over. String data, such as a non-array data value, leaves
    // result.data unset.
    if (p1.second.data is MutableList<*>) p1.second.data?.let { result.data = it as MutableList<WordListBean> }
    actionString?.invoke(p1.first, result)
    return result
}}
