/*
 * Narrows a parsed response pair to a typed rank result by copying code and message, and keeping
 * data only when it is a mutable list.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendTopBean
import com.melrenia.des.base.BaseResult

internal object HomeRankResultMapper: (Pair<String, BaseResult<Any>>) -> BaseResult<List<RecommendTopBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<RecommendTopBean>> {

        val result = BaseResult<List<RecommendTopBean>>()
        result.code = it.second.code
        result.message = it.second.message
        val value = it.second.data
        // Data of any other type, including null, leaves the result's data unset, and the pair's
        // string is not used.
        if (value is MutableList<*>) {
            result.data = value as MutableList<RecommendTopBean>
        }
        return result
    }
}
