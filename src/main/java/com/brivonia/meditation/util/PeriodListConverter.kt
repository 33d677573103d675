package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean

val PeriodListConverter = { it: Pair<String, BaseResult<Any>> ->
    val target = BaseResult<List<PeriodMeditionBean>>()
    target.code = it.second.code
    target.message = it.second.message
    val kTarget = it.second.data
    if (kTarget is MutableList<*>)
        target.data = (kTarget as MutableList<PeriodMeditionBean>)
    target
}
