/*
 * Click handler that flips the expanded flag and resets the model's feedbackContent from the
 * detail's text. Unlike ExpandAndReset, it leaves the truncated flag unchanged.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.getEmpty

class ExpandToggle(
    activity: PraticeResultActivity,
    expandedState: MutableState<Boolean>
) : () -> Unit {
    private val activity = activity
    private val expandedState = expandedState

    override fun invoke() {
        expandedState.value = !expandedState.value
        val bean = activity.modelOf().detail
        activity.modelOf().feedbackContent = getEmpty(bean?.feedbackContent)
    }
}
