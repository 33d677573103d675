/*
 * Turns the result half of a string/result pair into a BaseResult<String>, copying its code and
 * message.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult

object PlayRecordResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        // 搞个新的result
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        // Data that is null or not a String is not copied, so the new result keeps its default
        // data.
        if(it.second.data is String) {
            result.data = it.second.data as String
        }
        return result
    }

}
