/*
 * Handles each slider move. It stores the new value, shows the seek bar, moves the player position
 * and seeks to that value, then marks seeking.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.LogUtils
import kotlinx.coroutines.Job

class SliderValueChangeLambda(
    private val activity: ComposeMainActivity,
    private val seekProgress: MutableState<Float>,
    private val isSeekShow: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        LogUtils.logd("PageVideo Slider  onValueChange=$value ${activity.pageVideoModel.getPosition()} / ${activity.pageVideoModel.getDuration()}")
        seekProgress.value = value
        isSeekShow.value = true
        // toLong truncates the float, so a value of 1234.9 sets position and seeks to 1234.
        activity.pageVideoModel.setPosition(seekProgress.value.toLong())
        activity.pageVideoModel.seekTo(value.toLong())
        isSeeking.value = true
        // Cancelling the hide scheduled by SliderFinishedLambda keeps the bar visible while the
        // user drags again.
        hideJob.value?.cancel()
    }
}
