/*
 * Turns an untyped pair of a string and a BaseResult into a typed period-list result. It copies
 * the code, the message and the data, the data only when it is a MutableList. It then reports the
 * string and the new result to actionString before returning.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean

class PeriodResultMapper(
    private val actionString: ((String, BaseResult<MutableList<PeriodMeditionBean>>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<MutableList<PeriodMeditionBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<MutableList<PeriodMeditionBean>> {
        val baseResult = BaseResult<MutableList<PeriodMeditionBean>>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        if (it.second.data is MutableList<*>) {
            baseResult.data = it.second.data as MutableList<PeriodMeditionBean>
        }
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
