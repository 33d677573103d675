/*
 * Handles slider drags by moving only the displayed progress.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.LogUtils

internal class SeekValueChange(
    private val activity: PraticeFreebackActivity,
    private val isSeeking: MutableState<Boolean>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        LogUtils.logd("PageVideo Slider  onValueChange=$value ")
        // Setting the flag stops the polling loop from overwriting the value; the player itself
        // moves only in SeekValueFinished.
        isSeeking.value = true
        activity.viewModel.progress = value
    }
}
