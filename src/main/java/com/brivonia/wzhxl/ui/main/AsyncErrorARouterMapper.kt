/*
 * Turns the untyped result half of a parsed pair into a typed route result, ignoring the raw
 * string in the first slot.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean

internal object AsyncErrorARouterMapper : (kotlin.Pair<String, BaseResult<Any>>) -> BaseResult<ARouterBean> {
    override operator fun invoke(it: kotlin.Pair<String, BaseResult<Any>>): BaseResult<ARouterBean> {
        val baseResult = BaseResult<ARouterBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Other data, such as a list or raw JSON string, is dropped instead of cast.
        if (it.second.data is ARouterBean) {
            baseResult.data = it.second.data as ARouterBean
        }
        return baseResult
    }
}
