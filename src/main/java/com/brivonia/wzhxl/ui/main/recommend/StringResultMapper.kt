/*
 * Maps a parsed pair to a BaseResult<String> by copying code and message. Data is copied only when
 * it is a String, so beans and lists leave it unset.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

object StringResultMapper : Function<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        if (data is String) result.data = data
        return result
    }
}
