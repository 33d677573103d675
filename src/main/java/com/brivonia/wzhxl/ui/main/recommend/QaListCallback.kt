/*
 * Copies a loaded Q&A list into each adapter entry that is a HomeConfigBean whose component name
 * equals the presenter's qnaListPreset. Each such row's list is replaced and the row is refreshed.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.RecommendQAItemBean

internal class QaListCallback(private val fragment: RecommendFragment) :
    (List<RecommendQAItemBean>) -> Unit {
    override fun invoke(qaList: List<RecommendQAItemBean>) {
        fragment.adapter?.data?.forEachIndexed { index, any ->
            if (any is HomeConfigBean) {
                if (any.customConfigBean?.componentName == fragment.presenter?.qnaListPreset) {
                    any.list?.clear()
                    any.list?.addAll(qaList)
                    fragment.adapter.notifyItemChanged(index)
                    // This only skips to the next entry, so later matching entries are also
                    // updated.
                    return@forEachIndexed
                }
            }
        }
    }
}
