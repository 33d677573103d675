/*
 * Ignores the given result entirely and always calls the success callback with null.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HotTestItemBean
import com.melrenia.des.base.BaseResult

internal class RecommendedScalesSuccessAdapter(
    private val onSuccess: (List<HotTestItemBean>?) -> Unit
) : Function1<BaseResult<*>, Unit> {
    override fun invoke(it: BaseResult<*>) {
        onSuccess(null)
    }
}
