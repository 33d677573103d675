/*
 * Logs which share-dialog action was taken, tagging each event with the activity's upProperty.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.uplog.UpLogHelper

internal class ShareClickLogger(
    private val play: ActivitySpecialPlay,
) : ((Int) -> Unit) {

    override fun invoke(action: Int) {
        // Action 0 logs the timeline share, 1 the friend share, and every other value, including
        // negatives, is logged as closing the dialog.
        when (action) {
            0 -> UpLogHelper.logPlaygroundIndex(
                "playground_play_subject_page_share_timeline",
                "专题播放页_分享弹窗_分享朋友圈",
                play.upProperty
            )

            1 -> UpLogHelper.logPlaygroundIndex(
                "playground_play_subject_page_share_friend",
                "专题播放页_分享弹窗_分享给好友",
                play.upProperty
            )

            else -> UpLogHelper.logPlaygroundIndex(
                "playground_play_subject_page_share_close",
                "专题播放页_分享弹窗_点击关闭",
                play.upProperty
            )
        }
    }
}
