/*
 * Listens to the cooldown ExoPlayer held in playerRef. It logs play-state changes and errors, and
 * logs the duration once the player is ready. When playback ends it reports the end of practice
 * through the model, and it sets model.isFullScreen and the playerView resize mode from the
 * video's orientation. playerRef.element is read only in STATE_READY, so it must be assigned
 * before the player becomes ready.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

class PlayerCooldownListener(
    private val model: PracticeModel,
    private val playerRef: Ref.ObjectRef<ExoPlayer>,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        LogUtils.logd(model.getPlayTag()+" playerCooldown onIsPlayingChanged $isPlaying   ")

    }

    override fun onPlaybackStateChanged(state: Int) {
        LogUtils.logd(" ${model.getPlayTag()}  playerCooldown onPlaybackStateChanged $state")
        when (state) {
            Player.STATE_READY -> {
                LogUtils.logd(" ${model.getPlayTag()}  playerCooldown STATE_READY ${playerRef.element.duration}")
            }
            Player.STATE_ENDED -> {
                LogUtils.logd(" ${model.getPlayTag()}  playerCooldown STATE_ENDED ")
                // Reaching the end of the cooldown video is what finishes the practice here.
                model.reportPracticeEnd()

            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        LogUtils.logd(model.getPlayTag()+" playerCooldown onPlayerError ${error.errorCode}   ")

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Only landscape video counts as full screen. 1920x1080 gets FIT, which letterboxes the
        // frame; square or portrait video gets ZOOM, which fills the view by cropping.
        model.isFullScreen = videoSize.width > videoSize.height
        if (videoSize.width > videoSize.height) {
            model.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        } else {
            model.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }
}
