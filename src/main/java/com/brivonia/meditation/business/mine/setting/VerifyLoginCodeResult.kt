/*
 * Narrows a parsed BaseResult<Any?> to a BaseResult<String?>. Code and message are copied, while
 * data is copied only when it is a String and is otherwise left unset. actionString receives the
 * raw text and the narrowed result before the result is returned.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import callback.ResultCallback

/**
 * 验证结果数据发射
 */
class VerifyLoginCodeResult(
    private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any?>>) -> BaseResult<String?> {
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<String?> {
        val baseResult = BaseResult<String?>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        if (it.second.data is String) {
            val dataStr = it.second.data as String
            baseResult.data = dataStr
        }
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
