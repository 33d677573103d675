/*
 * Turns a parsed pair into a hot-key list result: it copies code and message and keeps data only
 * when it is a list. Before returning, it reports the raw first string and the new result to an
 * optional callback.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HotKeyBean
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

class HotKeyListMapper<T, R>(
    private val callback: ((String, BaseResult<List<HotKeyBean>>) -> Unit)?
) : Function<Pair<String, BaseResult<Any>>, BaseResult<List<HotKeyBean>>> {
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<List<HotKeyBean>> {
        val result = BaseResult<List<HotKeyBean>>()
        result.code = it.second.code
        result.message = it.second.message

        if (it.second.data is MutableList<*>) {
            @Suppress("UNCHECKED_CAST")
            result.data = it.second.data as MutableList<HotKeyBean>
        }

        callback?.invoke(it.first, result)

        return result
    }
}
