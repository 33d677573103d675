package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A double tap on the player toggles playback and shows the seek bar; it hides again after 3 s while playing. */
internal class PlayerTapPressLambda(
    private val activity: ComposeMainActivity,
    private val coroutineScope: CoroutineScope,
    private val isPlay: State<Boolean>,
    private val isSeekShow: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        PlayToggleAction(activity, isPlay).invoke()
        hideJob.value?.cancel()
        isSeekShow.value = true
        hideJob.value = coroutineScope.launch {
            delay(3000)
            if (isPlay.value) isSeekShow.value = false
        }
    }
}
