/*
 * Drives the video player's display state in the shared model. It mirrors playing into likeShown
 * and runs a PlayerCountdownTimer only while playing. It pauses all players at the end, sets
 * reloading when ready, and updates landscape and resize mode from the video size.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

import com.melrenia.des.utils.LogUtils

class PlayerListener(private val model: PraticeResultModel) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        LogUtils.logd("${model.PLAYTAG} isPlaying $isPlaying   ")
        model.likeShown = isPlaying
        // The old timer is cancelled on every change. That keeps at most one timer from this
        // listener running, and a pause stops it. A new timer is created only when playback
        // starts.
        model.countDownTimer?.cancel()
        if (isPlaying) {
            model.countDownTimer = PlayerCountdownTimer(model)
            model.countDownTimer?.start()
        } else {
            model.playing = true
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        LogUtils.logd(" " + model.PLAYTAG + " onPlaybackStateChanged " + playbackState)
        when (playbackState) {
            Player.STATE_ENDED -> {
                LogUtils.logd(" " + model.PLAYTAG + " STATE_ENDED ")
                model.pausePlayers()
            }
            Player.STATE_READY -> {
                model.reloading = true
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        LogUtils.logd(model.PLAYTAG + " onPlayerError " + error.errorCode + "   ")
        LogUtils.loge(error, model.PLAYTAG)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // The comparison is strict, so a square video such as 1080x1080 counts as portrait.
        model.landscape = videoSize.width > videoSize.height
        model.updateResizeMode()
    }
}
