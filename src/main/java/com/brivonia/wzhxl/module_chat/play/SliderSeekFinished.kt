/*
 * Runs when a slider drag ends. It logs the model's progress, clears the seeking flag, and then
 * seeks the model's audioPlayer to progress converted to Long.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.LogUtils

class SliderSeekFinished(activity: PraticeResultActivity, seekingState: MutableState<Boolean>) :
    () -> Unit {
    private val activity = activity
    private val seekingState = seekingState

    override fun invoke() {
        LogUtils.logd("PageVideo Slider  onValueChangeFinished ${activity.modelOf().progress}")
        seekingState.value = false
        activity.modelOf().audioPlayer.seekTo(activity.modelOf().progress.toLong())
    }
}
