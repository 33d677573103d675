/*
 * Success callback that accepts a recommend list result and does nothing with it.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.LiveRecommendBean
import com.melrenia.des.base.BaseResult

internal object RecommendBizListNoopSuccess : (BaseResult<List<LiveRecommendBean>>) -> Unit {
    override fun invoke(it: BaseResult<List<LiveRecommendBean>>) {

    }
}
