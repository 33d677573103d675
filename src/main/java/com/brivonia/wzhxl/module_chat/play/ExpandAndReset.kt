/*
 * Click handler that flips the expanded flag and clears the truncated flag. It then resets the
 * model's feedbackContent from the detail's feedbackContent, so that TextLayoutHandler can cut the
 * text again on the next collapsed layout.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.getEmpty

class ExpandAndReset(
    activity: PraticeResultActivity,
    expandedState: MutableState<Boolean>,
    truncatedState: MutableState<Boolean>
) : () -> Unit {
    private val activity = activity
    private val expandedState = expandedState
    private val truncatedState = truncatedState

    override fun invoke() {
        expandedState.value = !expandedState.value
        truncatedState.value = false
        val bean = activity.modelOf().detail
        activity.modelOf().feedbackContent = getEmpty(bean?.feedbackContent)
    }
}
