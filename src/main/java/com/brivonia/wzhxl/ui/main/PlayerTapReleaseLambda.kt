/*
 * Each call cancels any pending hideJob, flips isSeekShow, and only when the flag ends true
 * launches a job in coroutineScope that clears it later; both states are shared with the caller.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A single tap toggles the seek bar; when it shows, it hides again after 3 s. */
internal class PlayerTapReleaseLambda(
    private val coroutineScope: CoroutineScope,
    private val isSeekShow: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Otherwise an earlier timer could hide a bar that a later tap has shown again.
        hideJob.value?.cancel()
        isSeekShow.value = !isSeekShow.value
        if (isSeekShow.value) {
            hideJob.value = coroutineScope.launch {
                delay(3000)
                isSeekShow.value = false
            }
        }
    }
}
