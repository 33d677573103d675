/*
 * Converts the parsed pair into a BaseResult<String> by copying code and message. Data is kept
 * only when it is a String, so a list or other object leaves data at its default.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

class LoginOutStringMapper(private val actionString: ((String, BaseResult<String>) -> Unit)?) :
    (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val mapString = BaseResult<String>()
        mapString.code = pair.second.code
        mapString.message = pair.second.message
        val data= pair.second.data
        if (data is String) {
            mapString.data = data
        }
        // The optional actionString sees the raw text and the new result before the result is
        // returned downstream.
        actionString?.invoke(pair.first, mapString)
        return mapString
    }
}
