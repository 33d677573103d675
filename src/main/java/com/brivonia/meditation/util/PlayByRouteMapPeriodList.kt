/*
 * Turns a parsed response pair into a typed period-list result, copying code and message and
 * dropping the pair's string half.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean

internal object PlayByRouteMapPeriodList :
    (Pair<String, BaseResult<Any>>) -> BaseResult<List<PeriodMeditionBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<PeriodMeditionBean>> {
        val result = BaseResult<List<PeriodMeditionBean>>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Data that is not a MutableList, such as raw text, leaves result.data null; the cast does
        // not check element types.
        if (data is MutableList<*>) {
            result.data = data as MutableList<PeriodMeditionBean>
        }
        return result
    }
}
