/*
 * Handles a drag on the seek bar: it passes the current play state to togglePlayback, shows the
 * bar and schedules it to hide after 5000 ms.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// SeekBarDragHandler.kt 文件
class SeekBarDragHandler(
    private val activity: ComposeMainActivity,
    private val coroutineScope: CoroutineScope,
    private val isPlay: State<Boolean>,
    private val isSeekShow: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        activity.pageVideoModel.togglePlayback(isPlay.value)
        isSeekShow.value = true
        // Cancelling the old timer first makes each drag restart the full 5 seconds, so an earlier
        // timer cannot hide the bar too soon.
        hideJob.value?.cancel()
        hideJob.value = coroutineScope.launch {
            delay(5000)
            isSeekShow.value = false
        }
    }
}
