/*
 * Unwraps a recommend list result and hands its data, typed as a mutable list, to the onSuccess
 * callback.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.LiveRecommendBean
import com.melrenia.des.base.BaseResult

internal class RecommendBizListOnResult(private val onSuccess: ((MutableList<LiveRecommendBean>?) -> Unit)) : (BaseResult<List<LiveRecommendBean>>) -> Unit {
    override fun invoke(it: BaseResult<List<LiveRecommendBean>>) {
        // The safe cast sends null onward when data is null or cannot be cast to a MutableList.
        onSuccess.invoke(it.data as? MutableList<LiveRecommendBean>)
    }
}
