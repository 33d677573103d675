package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendTopBean
import com.melrenia.des.base.BaseResult

/**
 * Copies code and message; data is kept only when the payload is a mutable list, otherwise it
 * stays unset.
 */
internal object HomeRankResultMapper: (Pair<String, BaseResult<Any>>) -> BaseResult<List<RecommendTopBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<RecommendTopBean>> {

        val o = BaseResult<List<RecommendTopBean>>()
        o.code = it.second.code
        o.message = it.second.message
        val value = it.second.data
        if (value is MutableList<*>) {
            o.data = value as MutableList<RecommendTopBean>
        }
        return o
    }
}
