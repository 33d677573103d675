/*
 * Toggles the like state of one video item, moves its like count by one in the matching direction,
 * logs which way it went, and asks the play adapter to redraw that row.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

/**
 * 点赞回调
 */
class LikeCallback(
    private val item: VideoDetailBean?,
    private val activity: VideoPlayVActivity,
    private val position: Int
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        var likeCount = item?.likeNum.toIntOrZero()
        val like = item?.isLike.toBooleanNonNull()
        // A liked item flips to 0 and loses one like, so likeNum 5 becomes 4. An unliked item
        // flips to 1 and gains one, so 5 becomes 6.
        if (like) {
            item?.isLike = 0
            likeCount--
            UpLogHelper.logVideoDetailWithDefaults("page_videodetail_togglelike_0", "视频详情页_点赞")
        } else {
            UpLogHelper.logVideoDetailWithDefaults("page_videodetail_togglelike_1", "视频详情页_点赞")
            item?.isLike = 1
            likeCount++
        }
        item?.likeNum = likeCount
        // The argument p1 is not read. Payload 7 makes this a partial rebind of the row at the
        // constructor position.
        activity.adapterPlay.notifyItemChanged(position, 7)
    }
}
