/*
 * Copies code and message from the parser's untyped result into a typed hot-key result, then
 * passes the raw text and that result to the optional callback before returning the result.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.HotKeyBean

class HotKeysMapper(
    private val actionString: ((String, BaseResult<List<HotKeyBean>>) -> Unit)?
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<List<HotKeyBean>>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<HotKeyBean>> {
        return BaseResult<List<HotKeyBean>>().apply {
            code = it.second.code
            message = it.second.message
            // Only a mutable list is taken over as data
            if (it.second.data is MutableList<*>) {
                // Raw string data left by the parser fails the check above, so data keeps its
                // default.
                data = it.second.data as MutableList<HotKeyBean>
            }
        }.also { result ->
            actionString?.invoke(it.first, result)
        }
    }
}
