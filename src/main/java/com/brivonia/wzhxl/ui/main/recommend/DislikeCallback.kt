package com.brivonia.wzhxl.ui.main.recommend

import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivonia.wzhxl.model.RecommendFlowBean
import kotlin.jvm.internal.Ref

internal class DislikeCallback(
    private val fragment: RecommendFragment,
    private val mRecommendFlowBean: Ref.ObjectRef<RecommendFlowBean>,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.presenter?.disLikeFlow(mRecommendFlowBean.element)
        // The dislike is reported first, then the row holding this item is looked up at its
        // current position and removed, which also notifies the adapter.
        val current = adapter.data.indexOf(mRecommendFlowBean.element)
        if (current >= 0) {
            adapter.remove(current)
        }
    }
}

/**
 * Holds no state, so one shared instance serves every caller.
 */
object DisLikeCallback : (String) -> Unit {
    // The error message is ignored.
    override fun invoke(p1: String) {
    }
}
