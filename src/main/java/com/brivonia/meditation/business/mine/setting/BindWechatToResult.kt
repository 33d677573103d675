/*
 * Narrows the parser's pair to a BaseResult<String> by copying code and message, then hands the
 * raw text and the new result to actionString before returning it.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

/**
 * 任务：将统一结构转换为字符串数据的结果
 */
class BindWechatToResult(private val actionString: Function2<String, BaseResult<String>, Unit>?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        // Data of any other type, such as a list, leaves data unset.
        if (it.second.data is String)
            result.data = it.second.data as String
        actionString?.invoke(it.first, result)
        return result
    }
}
