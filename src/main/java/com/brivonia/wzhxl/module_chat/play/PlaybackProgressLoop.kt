/*
 * Keeps the view model's progress in step with the audio player while it plays.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun playbackProgressLoop(
    activity: PraticeFreebackActivity,
    isSeeking: MutableState<Boolean>
) {
    // The loop never exits on its own; it stops only when its coroutine is cancelled, which delay
    // observes.
    while (true) {
        val vm = activity.viewModel
        // Skipped while the user drags the slider, so a poll cannot overwrite the dragged value.
        if (vm.isPlaying && !isSeeking.value) {
            vm.progress = vm.playeraudio.currentPosition.toFloat()
        }
        delay(1000)
    }
}
