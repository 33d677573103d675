/*
 * Toggles the seek bar when it is tapped: a visible bar hides at once, and a hidden one is shown
 * with a new 5000 ms hide timer.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// SeekBarTapHandler.kt 文件
class SeekBarTapHandler(
    private val coroutineScope: CoroutineScope,
    private val isSeekShow: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (isSeekShow.value) {
            // Any running hideJob is left alone, and when it fires it only sets the flag to false
            // again.
            isSeekShow.value = false
        } else {
            isSeekShow.value = true
            hideJob.value?.cancel()
            hideJob.value = coroutineScope.launch {
                delay(5000)
                isSeekShow.value = false
            }
        }
    }
}
