/*
 * Logs a player's events and acts on two states. Reaching the end pauses the model's players
 * through pausePlayers, and becoming ready sets the model's reloading flag. Errors are only logged
 * under the model's PLAYTAG.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import com.melrenia.des.utils.LogUtils

class OriginPlayerListener(private val model: PraticeResultModel) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        LogUtils.logd("${model.PLAYTAG} isPlaying $isPlaying   ")
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        LogUtils.logd(" " + model.PLAYTAG + " onPlaybackStateChanged " + playbackState)
        when (playbackState) {
            Player.STATE_ENDED -> {
                LogUtils.logd(" " + model.PLAYTAG + " STATE_ENDED ")
                model.pausePlayers()
            }
            Player.STATE_READY -> {
                // Set on every transition to READY, including after seeks and rebuffering, and
                // never cleared in this listener.
                model.reloading = true
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        LogUtils.logd(model.PLAYTAG + " onPlayerError " + error.errorCode + "   ")
        LogUtils.loge(error, model.PLAYTAG)
    }
}
