/*
 * Turns the untyped result half of a parsed pair into a typed version result, ignoring the raw
 * string in the first slot.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean

internal object AsyncErrorAppVersionMapper : (kotlin.Pair<String, BaseResult<Any>>) -> BaseResult<APPVersionBean> {
    override operator fun invoke(it: kotlin.Pair<String, BaseResult<Any>>): BaseResult<APPVersionBean> {
        val baseResult = BaseResult<APPVersionBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Other data, such as a list or raw JSON string, is dropped instead of cast, so data stays
        // at its default.
        if (it.second.data is APPVersionBean) {
            baseResult.data = it.second.data as APPVersionBean
        }
        return baseResult
    }
}
