/*
 * Feeds one ExoPlayer's events into the shared PraticeResultModel so the audio progress display
 * follows playback. The playing state goes to audioOnly. A known timeline duration sets duration
 * and timeText. Reaching the end rewinds and pauses the player, then clears progress after a short
 * delay. Errors are only logged.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.TimeUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


class AudioPlayerListener(
    private val model: PraticeResultModel,
    private val player: ExoPlayer
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        LogUtils.logd("${model.PLAYTAG} isPlaying $isPlaying   ")
        model.audioOnly = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        LogUtils.logd(" " + model.PLAYTAG + " onPlaybackStateChanged " + playbackState)
        when (playbackState) {
            Player.STATE_ENDED -> {
                // Sets progress equal to duration so the bar reads full at the end. The player
                // itself does not stay ended: it is rewound to 0 and paused right after, so the
                // next play starts from the beginning.
                model.progress = model.duration
                player.seekTo(0L)
                player.pause()
                // Show the full bar briefly, then reset progress to the start
                model.viewModelScope.launch {
                    delay(200)
                    model.progress = 0f
                }
                LogUtils.logd(" " + model.PLAYTAG + " STATE_ENDED ")
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        LogUtils.logd(model.PLAYTAG + " onPlayerError " + error.errorCode + "   ")
        LogUtils.loge(error, model.PLAYTAG)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val duration = player.getDuration()
        // getDuration gives a negative value while the length is unknown. In that case the model
        // keeps its previous duration and timeText until a real length arrives.
        if (duration > 0) {
            model.duration = duration.toFloat()
            model.timeText = TimeUtils.formatTimeIntervalHourMinSec(duration)
        }
        LogUtils.logd(" " + model.PLAYTAG + " onTimelineChanged audioDuration=" + player.getDuration() + "  ")
    }
}
