/*
 * Builds a BaseResult<String> from a parsed pair, keeping code and message, and data only if it is
 * a String.
 */
package com.melrenia.des.base

val InlinedAsyncErrorMapper: (Pair<String, BaseResult<Any>>) -> BaseResult<String> = {
    val data = BaseResult<String>()
    data.code = it.second.code
    data.message = it.second.message
    if (it.second.data as? String != null) {
        data.data = it.second.data as String
    }
    data
}
