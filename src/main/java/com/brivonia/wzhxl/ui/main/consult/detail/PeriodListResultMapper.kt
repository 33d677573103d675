/*
 * Converts the parsed pair into a typed period list result, carrying code and message over.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodBean
import kotlin.jvm.functions.Function1

internal object PeriodListResultMapper :
    Function1<Pair<String, BaseResult<Any>>, BaseResult<List<PeriodBean>>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<PeriodBean>> {
        val result = BaseResult<List<PeriodBean>>()
        result.code = it.second.code
        result.message = it.second.message
        // Only list data is kept, and its elements are cast to PeriodBean without a check, while
        // string data leaves data unset.
        if (it.second.data is MutableList<*>) {
            result.data = it.second.data as MutableList<PeriodBean>
        }
        return result
    }
}
