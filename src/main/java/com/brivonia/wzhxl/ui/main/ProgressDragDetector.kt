/*
 * On each pointer release, turns the pending progress value into a relative seek, then clears it.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectProgressDrag(
    activity: ComposeMainActivity,
    progress: MutableState<Float>
) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            // Zero means no seek is pending; for example, 0.5 gives seekBy(30000f) and -0.25 gives
            // seekBy(-15000f).
            if (event.type == PointerEventType.Release && progress.value != 0f) {
                val seekAmount = progress.value * 60 * 1000
                activity.pageVideoModel.seekBy(seekAmount)
                // Resetting stops the same seek from being applied again on the next release.
                progress.value = 0f
            }
        }
    }
}
