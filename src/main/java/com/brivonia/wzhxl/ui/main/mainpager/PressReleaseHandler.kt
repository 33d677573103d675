/*
 * Pointer-input loop that suspends on each event forever; a release while pressed clears the flag
 * and sets speed back to 1x, undoing PressDownTapHandler.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

// Restores normal playback speed once the long press is released.
@Suppress("FunctionName")
internal fun PressReleaseHandler(
    model: PageVideoModel,
    isPressed: MutableState<Boolean>
): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        val event = awaitPointerEvent()
        // Checking isPressed skips releases that did not follow a press.
        if (event.type == PointerEventType.Release && isPressed.value) {
            isPressed.value = false
            model.setSpeed(1f)
        }
    }
}
