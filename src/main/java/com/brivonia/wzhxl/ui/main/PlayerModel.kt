package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import com.brivonia.wzhxl.ui.main.mainpager.PageVideoModel

/**
 * State of the fullscreen video overlay of the main screen, read from the 首页 video feed's
 * player ([PageVideoModel]).
 */
class PlayerModel(private val video: PageVideoModel) {
    /** While true the overlay covers the tabs. */
    var isVideoMode by mutableStateOf(false)

    /** playingState holds "paused": the overlay shows its play button while it is true. */
    val isPlaying: LiveData<Boolean> get() = video.getPlayingState()

    val progressTip: String get() = video.getProgressText()
    val currentTimeText: String get() = video.getCurrentTimeText()
    val totalTimeText: String get() = video.getDurationText()
    val currentProgress: Float get() = video.getPosition().toFloat()
    val duration: Float get() = video.getDuration().coerceAtLeast(1L).toFloat()

    fun play() {
        video.togglePlayback(false)
    }

    fun onSeeking(value: Float) {
        video.seekTo(value.toLong())
    }
}
