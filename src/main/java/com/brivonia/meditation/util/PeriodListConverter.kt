/*
 * Narrows a parsed pair to a typed period-list result.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean

val PeriodListConverter = { it: Pair<String, BaseResult<Any>> ->
    val target = BaseResult<List<PeriodMeditionBean>>()
    target.code = it.second.code
    target.message = it.second.message
    val data = it.second.data
    if (data is MutableList<*>)
        target.data = (data as MutableList<PeriodMeditionBean>)
    target
}
