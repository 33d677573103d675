/*
 * Narrows a parsed pair's untyped result into a BaseResult<String>, copying code and message, and
 * copying data only when it is a String; a list or bean is not copied.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import kotlin.Pair

object MinePresenterLoadMyNumInlinedAsyncErrorDefault7 : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is String) {
            result.data = it.second.data as String
        }
        return result
    }
}
