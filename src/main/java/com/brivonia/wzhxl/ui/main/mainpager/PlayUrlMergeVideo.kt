/*
 * Copies content, like and collect state, and the comment count from a freshly fetched detail onto
 * an existing video and returns that video.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean

class PlayUrlMergeVideo(private val video: VideoDetailBean?) :
    (BaseResult<VideoDetailBean>) -> VideoDetailBean? {
    override fun invoke(result: BaseResult<VideoDetailBean>): VideoDetailBean? {
        val data = result.data
        // With null data, all six fields are set to null. With a null video nothing changes and
        // null is returned.
        video?.content = data?.content
        video?.isLike = data?.isLike
        video?.likeNum = data?.likeNum
        video?.isUserCollect = data?.isUserCollect
        video?.collectNum = data?.collectNum
        video?.commentNum = data?.commentNum
        return video
    }
}
