/*
 * Logs a live-room share event chosen by channel, attaching the live activity's upPropertyBean,
 * which is null when there is no activity.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.common.uplog.UpLogHelper
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ShareChannelCallback(private val liveView: LiveAndienceView) :
    Lambda<Unit>(1),
    Function1<Int, Unit> {
    // 1: shared to a friend, 2: shared to the timeline
    override fun invoke(channel: Int) {
        // Any channel other than 1 or 2 matches no branch, so nothing is logged.
        when (channel) {
            2 -> {
                UpLogHelper.logLiveRoom(
                    "live_room_share_timeline",
                    "直播间_分享_朋友圈",
                    liveView.mLiveActivity?.upPropertyBean
                )
            }

            1 -> {
                UpLogHelper.logLiveRoom(
                    "live_room_share_friend",
                    "直播间_分享_推荐好友",
                    liveView.mLiveActivity?.upPropertyBean
                )
            }
        }
    }
}
