/*
 * Attaches the group to every video in the list and flags each one for a detail refresh, except
 * the video whose id equals the group's selected id. That video is marked playing, gets the
 * group's progress as its play time, and its play bean goes to the presenter. The list is changed
 * in place and returned.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.VideoGroupBean
import com.melrenia.des.utils.toLongOrZero

/**
 * 同步播放信息bean
 */
class VideoListGroupSync(private val mVideoGroupBean: VideoGroupBean?, private val presenter: PresenterVideoPlayV) : Function1<List<VideoDetailBean>, List<VideoDetailBean>> {

    override fun invoke(videoList: List<VideoDetailBean>): List<VideoDetailBean> {

        var selectDetail: VideoDetailBean? = null
        videoList.forEach {
            it.videoGroup = mVideoGroupBean
            // If several ids match, the last one wins, because selectDetail is overwritten each
            // time; earlier matches end up neither playing nor refreshed.
            if (it.id == mVideoGroupBean?.selectVideoId) {
                selectDetail = it
            } else {
                it.refreshDetail = true
            }
        }
        selectDetail?.run {
            isPlaying = true
            playBean?.run {
                playTime = mVideoGroupBean?.progress.toLongOrZero()
            }
            presenter.addPlayUrl(this.playBean)
        }
        return videoList
    }
}
