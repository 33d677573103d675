/*
 * Stores a fetched recommendation list on the activity and picks one item from it. With a
 * recommendId it picks the item whose id matches, and without one it picks the first item marked
 * for real-time display. The pick goes into the shared ObjectRef and is shown through the word
 * view.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.LiveRecommendBean
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.jvm.internal.Ref

internal class RefreshGoodsCallback(
    private val activity: LiveActivity,
    private val recommendId: String?,
    private val theOne: Ref.ObjectRef<LiveRecommendBean>
) : (List<LiveRecommendBean>?) -> Unit {
    override fun invoke(cb: List<LiveRecommendBean>?) {
        activity.recommendList = cb
        if (recommendId.isNullOrEmpty()) { //没有指定推荐商品，默认展现实时可见商品
            // Only this branch tells the goods list whether the fetched list is null or empty.
            activity.binding?.andienceView?.onGoodListVisiable(cb.isNullOrEmpty())
            theOne.element = activity.recommendList?.firstOrNull { item ->
                item.realTimeDisplay.toBooleanNonNull()
            }
        } else {
            theOne.element = activity.recommendList?.firstOrNull { item -> recommendId == item.id }
        }
        val element = theOne.element
        if (element != null) {
            // 显示商品
            var isDisplay = activity.binding?.wordView?.dismiss(element.id)
            // The item is shown only after the word view's dismiss for its id reports true.
            if (isDisplay.toBooleanNonNull()) {
                activity.binding?.wordView?.onGoodShow(
                    element,
                    activity,
                    RefreshGoodsRouterCallback(activity)
                )
            }
        }
    }
}
