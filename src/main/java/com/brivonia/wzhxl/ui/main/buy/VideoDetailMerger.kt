/*
 * Copies content, like and collect state and the comment count from a fetched detail onto the
 * given video, then returns that video. When the fetch has no data those fields are set to null,
 * and a null video makes the whole call return null.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean

internal class VideoDetailMerger(private val video: VideoDetailBean?) : (BaseResult<VideoDetailBean>) -> VideoDetailBean? {

    override fun invoke(result: BaseResult<VideoDetailBean>): VideoDetailBean? {
        val detail = result.data
        video?.content = detail?.content
        video?.isLike = detail?.isLike
        video?.likeNum = detail?.likeNum
        video?.isUserCollect = detail?.isUserCollect
        video?.collectNum = detail?.collectNum
        video?.commentNum = detail?.commentNum

        return video
    }
}
