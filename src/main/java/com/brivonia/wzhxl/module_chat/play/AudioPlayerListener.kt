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

import kotlin.jvm.internal.Ref

class AudioPlayerListener(
    private val model: PraticeResultModel,
    private val player: Ref.ObjectRef<ExoPlayer>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        LogUtils.logd("${model.playTagValue} isPlaying $isPlaying   ")
        model.audioOnly = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        LogUtils.logd(" " + model.playTagValue + " onPlaybackStateChanged " + playbackState)
        when (playbackState) {
            Player.STATE_ENDED -> {
                // The bar shows full first, and the 200 ms delay below then resets it; seeking to
                // 0 readies a replay.
                model.progress = model.duration
                player.element.seekTo(0L)
                player.element.pause()
                // Show the full bar briefly, then reset progress to the start
                model.viewModelScope.launch {
                    delay(200)
                    model.progress = 0f
                }
                LogUtils.logd(" " + model.playTagValue + " STATE_ENDED ")
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        LogUtils.logd(model.playTagValue + " onPlayerError " + error.errorCode + "   ")
        LogUtils.loge(error, model.playTagValue)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val duration = player.element.getDuration()
        // getDuration returns C.TIME_UNSET (negative) until known, so only positive values update
        // the duration.
        if (duration > 0) {
            model.duration = duration.toFloat()
            model.timeText = TimeUtils.formatTimeIntervalHourMinSec(duration)
        }
        LogUtils.logd(" " + model.playTagValue + " onTimelineChanged audioDuration=" + player.element.getDuration() + "  ")
    }
}
