/*
 * Watches every pointer event in an endless loop and restores 1.0 playback speed on the first
 * release after detectLongPressSpeed has set isPressed to true.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectPressRelease(
    activity: ComposeMainActivity,
    isPressed: MutableState<Boolean>
) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            // The isPressed check keeps plain taps from changing speed; clearing it means later
            // releases are ignored until the next long press.
            if (event.type == PointerEventType.Release && isPressed.value) {
                // Button released after long press
                isPressed.value = false
                activity.pageVideoModel.setSpeed(1.0f)
            }
        }
    }
}
