package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HotTestItemBean
import com.melrenia.des.base.BaseResult

/**
 * Stateless no-op consumer for results that need no further handling.
 */
object RecommendedScalesEmptyHandler : Function1<BaseResult<List<HotTestItemBean>>, Unit> {
    override fun invoke(result: BaseResult<List<HotTestItemBean>>) {
        // Nothing to do for an empty result
    }
}
