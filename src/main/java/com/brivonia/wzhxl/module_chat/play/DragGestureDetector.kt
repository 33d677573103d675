/*
 * Wires drag handling for the floating video box. Each drag event goes to DragCallback, which
 * moves and clamps the box, and when the drag ends SnapToEdgeAction pushes the box to the nearer
 * side edge. Both share the same offset and size states, so the snap sees the position the drag
 * left.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectPraticeDrag(
    activity: PraticeResultActivity,
    screenWidth: MutableState<Int>,
    offsetX: MutableState<Float>,
    boxVideoWidth: MutableState<Int>,
    offsetY: MutableState<Float>,
    screenHeight: MutableState<Int>,
    boxVideoHeight: MutableState<Int>
) {
    // onDragEnd runs after the last onDrag, so the snap changes only x and leaves the dragged y in
    // place.
    detectDragGestures(
        onDragEnd = SnapToEdgeAction(
            activity = activity,
            screenWidth = screenWidth,
            offsetX = offsetX,
            boxVideoWidth = boxVideoWidth
        ),
        onDrag = DragCallback(
            offsetX = offsetX,
            screenWidth = screenWidth,
            boxVideoWidth = boxVideoWidth,
            offsetY = offsetY,
            screenHeight = screenHeight,
            boxVideoHeight = boxVideoHeight
        )
    )
}
