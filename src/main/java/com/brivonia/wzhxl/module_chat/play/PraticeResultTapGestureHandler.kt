/*
 * Suspending pointer-input block that routes a double tap to PlaybackToggleTapListener and a
 * single tap to ControlsToggleTapListener, both built afresh on each invocation.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PraticeResultTapGestureHandler(
    private val activity: PraticeResultActivity
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // detectTapGestures loops over gestures until its coroutine is cancelled, and single taps
        // fire only after the double-tap timeout passes.
        val result = pointerInputScope.detectTapGestures(
            onDoubleTap = PlaybackToggleTapListener(activity),
            onTap = ControlsToggleTapListener(activity)
        )
        return result
    }
}
