/*
 * Narrows a parsed Pair<String, BaseResult<Any>> into a BaseResult<String> by copying code and
 * message, and keeping data only when it is a String; otherwise data keeps the new instance's
 * default.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult

class LikeMapResult(private val actionString:((String, BaseResult<String>) -> Unit)?):((Pair<String, BaseResult<Any>>) -> BaseResult<String>){
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>() as BaseResult<String>
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is String) {
            result.data = it.second.data as String
        }
        // actionString sees the raw first element and the mapped result before it is returned
        // downstream.
        actionString?.invoke(it.first,result)
        return result
    }

}
