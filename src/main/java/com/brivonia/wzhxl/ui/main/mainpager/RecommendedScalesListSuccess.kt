/*
 * Passes the list, which may be null, straight to the required success callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HotTestItemBean

internal class RecommendedScalesListSuccess(
    private val onSuccess: (List<HotTestItemBean>?) -> Unit
) : Function1<List<HotTestItemBean>?, Unit> {
    override fun invoke(it: List<HotTestItemBean>?) {
        onSuccess(it)
    }
}
