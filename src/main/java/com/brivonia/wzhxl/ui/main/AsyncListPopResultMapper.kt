/*
 * Turns the untyped result half of a parsed pair into a typed popup-list result, copying code and
 * message.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PopBean

internal object AsyncListPopResultMapper : kotlin.Function1<kotlin.Pair<String, BaseResult<Any>>, BaseResult<List<PopBean>>> {
    override operator fun invoke(it: kotlin.Pair<String, BaseResult<Any>>): BaseResult<List<PopBean>> {
        val baseResult = BaseResult<List<PopBean>>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Only a mutable list is kept, with its elements not checked here; raw string data or a
        // single object is dropped.
        if (it.second.data is MutableList<*>) {
            baseResult.data = it.second.data as MutableList<PopBean>
        }
        return baseResult
    }
}
