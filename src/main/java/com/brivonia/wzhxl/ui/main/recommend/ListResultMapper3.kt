/*
 * Narrows a parsed pair to a RecommendVideoTeacherBean list result by copying code and message,
 * and it takes data only when that data is a MutableList.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

object ListResultMapper3 : Function<Pair<String, BaseResult<Any>>, BaseResult<List<RecommendVideoTeacherBean>>> {
    
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<List<RecommendVideoTeacherBean>> {
        val result = BaseResult<List<RecommendVideoTeacherBean>>()
        result.code = it.second.code
        result.message = it.second.message
        // The cast is unchecked, so element types are not verified. A single bean or a raw string
        // leaves data unset.
        if (it.second.data is MutableList<*>) {
            result.data = it.second.data as MutableList<RecommendVideoTeacherBean>
        }
        return result
    }
}
