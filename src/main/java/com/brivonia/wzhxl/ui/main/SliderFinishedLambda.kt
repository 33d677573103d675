/*
 * Ends a slider drag by clearing the seeking flag and scheduling the seek bar to hide after five
 * seconds.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SliderFinishedLambda(
    private val coroutineScope: CoroutineScope,
    private val isSeeking: MutableState<Boolean>,
    private val isSeekShow: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>
) : () -> Unit {
    override fun invoke() {
        LogUtils.logd("PageVideo Slider  onValueChangeFinished")
        isSeeking.value = false
        // The job is kept in shared state so SliderValueChangeLambda can cancel it if the slider
        // moves again within the 5000 ms delay.
        hideJob.value = coroutineScope.launch {
            delay(5000)
            isSeekShow.value = false
        }
    }
}
