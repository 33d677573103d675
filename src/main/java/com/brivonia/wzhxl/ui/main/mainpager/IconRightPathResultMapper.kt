/*
 * Narrows a parsed pair to a typed PopBean list result. Data is copied only when it is a list, so
 * a raw string payload leaves it unset.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PopBean

val IconRightPathResultMapper: (Pair<String, BaseResult<Any>>) -> BaseResult<List<PopBean>> = {
    val result = BaseResult<List<PopBean>>()
    result.code = it.second.code
    result.message = it.second.message
    if (it.second.data is MutableList<*>) {
        result.data = it.second.data as MutableList<PopBean>
    }
    result
}
