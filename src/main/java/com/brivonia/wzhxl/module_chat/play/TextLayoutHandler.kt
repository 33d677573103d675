/*
 * Layout callback that collapses the feedback text to four lines. While the text is neither
 * expanded nor truncated, it records the first line count. If there are more than four lines, it
 * rewrites the model's feedbackContent to end with "..." and sets the truncated flag. That flag
 * stops later layouts from cutting again until ExpandAndReset clears it.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty

class TextLayoutHandler(
    activity: PraticeResultActivity,
    expandedState: MutableState<Boolean>,
    truncatedState: MutableState<Boolean>,
    lineCountState: MutableState<Int>
) : (TextLayoutResult) -> Unit {
    private val activity = activity
    private val expandedState = expandedState
    private val truncatedState = truncatedState
    private val lineCountState = lineCountState

    override fun invoke(textLayoutResult: TextLayoutResult) {
        LogUtils.logd(
            "textLayoutResult ${textLayoutResult.lineCount} text=${
                textLayoutResult.layoutInput.text
            }"
        )
        if (!expandedState.value && !truncatedState.value) {
            if (textLayoutResult.lineCount <= 0) return
            // Only the first positive count is kept, which is the line count of the text before
            // any truncation.
            if (lineCountState.value == 0) {
                lineCountState.value = textLayoutResult.lineCount
            }
            // Cut the text after the fourth line and end it with an ellipsis
            if (textLayoutResult.lineCount > 4) {
                val endOffset = textLayoutResult.getLineEnd(3, visibleEnd = false)
                val bean = activity.modelOf().detail
                // The text is cut only if the fourth line ends at least two characters before the
                // end of the detail text. For a 100-character text, endOffset 98 is cut and 99 is
                // not.
                if (endOffset < getEmpty(bean?.feedbackContent).length - 1) {
                    activity.modelOf().feedbackContent =
                        activity.modelOf().feedbackContent.substring(0, endOffset).dropLast(4).trimEnd() + "..."
                    truncatedState.value = true
                }
            }
        }
    }
}
