/*
 * Attaches a play-detail result to an already loaded video detail and passes its data to the
 * view's addPlayUrl.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.VideoPlayDetailBean

class VideoDetailPlayMerger(
        private val video: BaseResult<VideoDetailBean>,
        private val playV: PresenterVideoPlayV
) : (BaseResult<VideoPlayDetailBean>) -> VideoDetailBean? {
    override fun invoke(play: BaseResult<VideoPlayDetailBean>): VideoDetailBean? {
        // When video.data is null this assignment is skipped, yet addPlayUrl still runs with
        // play.data.
        video.data?.playBean = play.data
        playV.addPlayUrl(play.data)
        return video.data
    }
}
