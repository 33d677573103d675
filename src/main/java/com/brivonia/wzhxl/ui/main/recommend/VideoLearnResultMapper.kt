/*
 * Narrows a parsed pair to a BaseResult<RecommendVideoLearnBean>, copying code and message and
 * dropping the raw string. Data carries over only when it is already that bean, so a list or raw
 * text leaves it unset.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendVideoLearnBean
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

object VideoLearnResultMapper : Function<Pair<String, BaseResult<Any>>, BaseResult<RecommendVideoLearnBean>> {
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<RecommendVideoLearnBean> {
        val result = BaseResult<RecommendVideoLearnBean>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        if (data is RecommendVideoLearnBean) result.data = data
        return result
    }
}
