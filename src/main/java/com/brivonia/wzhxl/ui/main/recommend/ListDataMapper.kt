/*
 * Narrows a parsed pair into a BaseResult of MutableList, copying code and message. Data is passed
 * through only when it is a MutableList and is otherwise left unset.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

object ListDataMapper : Function<Pair<String, BaseResult<Any>>, BaseResult<MutableList<Any>>> {
    override fun apply(t: Pair<String, BaseResult<Any>>): BaseResult<MutableList<Any>> {
        val data = BaseResult<MutableList<Any>>()
        data.code = t.second.code
        data.message = t.second.message
        if (t.second.data is MutableList<*>) {
            data.data = t.second.data as MutableList<Any>
        }
        return data
    }
}
