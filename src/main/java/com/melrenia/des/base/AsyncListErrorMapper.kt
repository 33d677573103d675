/*
 * Copies code and message from a parsed pair, and copies data only when it is a MutableList.
 */
package com.melrenia.des.base

val AsyncListErrorMapper: (Pair<String, BaseResult<Any>>) -> BaseResult<Any> = {
    val data = BaseResult<Any>()
    data.code = it.second.code
    data.message = it.second.message
    if (it.second.data as? MutableList<*> != null) {
        data.data = it.second.data as MutableList<*>
    }
    data
}
