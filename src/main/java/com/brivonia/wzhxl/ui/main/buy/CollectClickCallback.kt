/*
 * Toggles the favorite state of the item held in the shared Ref, moves its favorite count up or
 * down by one, and logs only when an item is added.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import kotlin.jvm.internal.Ref

class CollectClickCallback(
    private val itemRef: Ref.ObjectRef<VideoDetailBean>,
    private val activity: VideoPlayVActivity,
    private val position: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        var cNum = itemRef.element?.collectNum.toIntOrZero()
        if (itemRef.element?.isUserCollect.toBooleanNonNull()) {
            cNum--
            itemRef.element?.isUserCollect = 0
        } else {
            cNum++
            itemRef.element?.isUserCollect = 1
            UpLogHelper.logVideoDetail("page_videodetail_collect", "视频详情页_收藏")
        }
        itemRef.element?.collectNum = cNum
        // Payload 8 makes AdapterPlayUpdate refresh just the favorite count and icon instead of
        // rebinding the whole item.
        activity.adapterPlay.notifyItemChanged(position, 8)
    }
}
