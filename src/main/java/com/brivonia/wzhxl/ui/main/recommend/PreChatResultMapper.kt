/*
 * Narrows a parsed (raw text, result) pair to a BaseResult of PreChatBean, copying code and
 * message from the pair's second element.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.PreChatBean
import com.melrenia.des.base.BaseResult
import functions.Function
import kotlin.Pair

object PreChatResultMapper : Function {
    override fun apply(t: Any?): Any {
        val pair = t as Pair<String, BaseResult<Any>>
        val res = BaseResult<PreChatBean?>()
        res.code = pair.second.code
        res.message = pair.second.message
        // Data of any other type, such as a list or a raw string, leaves data null.
        if (pair.second.data is PreChatBean) {
            res.data = pair.second.data as PreChatBean
        }
        return res
    }
}
