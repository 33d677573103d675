/*
 * Converts a parsed pair into a result holding a list of LiveRecommendBean by copying its code and
 * message. The optional callback receives the pair's string and the new result before that result
 * is returned.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.LiveRecommendBean
import com.melrenia.des.base.BaseResult

class RecommendBizListMapper(
    private val actionString: ((String, BaseResult<List<LiveRecommendBean>>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<List<LiveRecommendBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<LiveRecommendBean>> {
        val result = BaseResult<List<LiveRecommendBean>>()
        result.code = it.second.code
        result.message = it.second.message
        // Only a MutableList is copied. The cast is unchecked, so element types are not verified
        // here, and raw text data is dropped.
        if (it.second.data is MutableList<*>) {
            result.data = it.second.data as MutableList<LiveRecommendBean>
        }
        actionString?.invoke(it.first, result)
        return result
    }
}
