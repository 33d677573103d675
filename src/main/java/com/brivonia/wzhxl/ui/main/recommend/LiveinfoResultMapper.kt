/*
 * Keeps code and message from a parsed pair and passes its data on, cast to the caller's type,
 * only when it is one LiveinfoBean.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import io.reactivex.functions.Function

class LiveinfoResultMapper<T, R> : Function<Pair<String, BaseResult<Any>>, BaseResult<T>> {
    companion object {
        @JvmField
        val instance = LiveinfoResultMapper<Any, Any>()
    }

    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<T> {
        val result = BaseResult<T>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        if (data is LiveinfoBean) {
            // The cast is unchecked, so a T other than LiveinfoBean fails only where the data is
            // later read.
            @Suppress("UNCHECKED_CAST")
            result.data = data as T
        }
        return result
    }
}
