/*
 * Converts a parser's (raw text, result) pair into a BaseResult typed as a mutable list, copying
 * code and message across.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import functions.Function
import kotlin.Pair

object ListResultMapper2 : Function {
    override fun apply(t: Any?): Any {
        val pair = t as Pair<String, BaseResult<Any>>
        val res = BaseResult<MutableList<Any?>?>()
        res.code = pair.second.code
        res.message = pair.second.message
        // Data that is not a MutableList, for example a plain string, leaves data null.
        if (pair.second.data is MutableList<*>) {
            res.data = pair.second.data as MutableList<Any?>
        }
        return res
    }
}
