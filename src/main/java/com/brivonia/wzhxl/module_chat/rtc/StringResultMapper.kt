/*
 * Narrows a parsed response pair to BaseResult<String>, copying code and message and keeping data
 * only when it is a String.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult

object StringResultMapper : Function1<Pair<String, BaseResult<Any?>>, BaseResult<String>> {
    override fun invoke(result: Pair<String, BaseResult<Any?>>): BaseResult<String> {
        val r = BaseResult<String>()
        r.code = result.second.code
        r.message = result.second.message
        result.second.data.let {
            if (it != null) {
                // A non-String data value, such as a list, fails the safe cast, so r.data stays
                // unset.
                val l = it as? String
                if (l != null) {
                    r.data = l
                }
            }
        }
        return r
    }
}
