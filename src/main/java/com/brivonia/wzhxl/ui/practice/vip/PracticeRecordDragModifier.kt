/*
 * Attaches drag handling to a pointer input scope. Each drag movement goes to DragOffsetCallback
 * with the offset, screen-size and box-size states, and ClampOffsetXAction runs once the drag
 * ends, using only the horizontal values.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.practiceRecordDrag(
    compose: PracticeRecordCompose,
    screenWidth: MutableState<Int>,
    offsetX: MutableState<Float>,
    boxVideoWidth: MutableState<Int>,
    offsetY: MutableState<Float>,
    screenHeight: MutableState<Int>,
    boxVideoHeight: MutableState<Int>
) {
    detectDragGestures(
        onDragEnd = ClampOffsetXAction(compose,screenWidth,offsetX,boxVideoWidth),
        onDrag = DragOffsetCallback(offsetX,screenWidth,boxVideoWidth,offsetY,screenHeight,boxVideoHeight)
    )
}
