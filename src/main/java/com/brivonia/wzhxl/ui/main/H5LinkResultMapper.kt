package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult

/**
 * 功能：将 geth5link 接口的 Pair 结果映射为 BaseResult<String>
 */
class H5LinkResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // 防止接口返回的是空的[]，避免崩溃
        if (data is String) {
            result.data = data
        }
        // Data that is not a String, such as a list from an array body, leaves data unset instead
        // of failing a cast.
        return result
    }
}
