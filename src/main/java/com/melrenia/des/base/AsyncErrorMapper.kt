/*
 * Builds a fresh BaseResult from a parsed pair, copying code, message and any non-null data; the
 * text half is dropped.
 */
package com.melrenia.des.base

val AsyncErrorMapper: (Pair<String, BaseResult<Any>>) -> BaseResult<Any> = {
    val data = BaseResult<Any>()
    data.code = it.second.code
    data.message = it.second.message
    val second = it.second.data
    if (second != null) {
        data.data = it.second.data as? Any
    }
    data
}
