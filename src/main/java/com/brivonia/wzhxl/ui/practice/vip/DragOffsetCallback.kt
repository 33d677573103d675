/*
 * Drag handler that consumes each pointer change and moves the box by the drag delta. It clamps
 * both offsets so the box stays fully on screen.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetCallback(
    private val offsetX: MutableState<Float>,
    private val screenWidth: MutableState<Int>,
    private val boxVideoWidth: MutableState<Int>,
    private val offsetY: MutableState<Float>,
    private val screenHeight: MutableState<Int>,
    private val boxVideoHeight: MutableState<Int>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(pointerInputChange: PointerInputChange, offset: Offset) {
        // Consuming the change stops other gesture handlers from also acting on this drag.
        pointerInputChange.consume()
        // 计算新的偏移量
        offsetX.value =
            (offsetX.value + offset.x)
                .coerceIn(0f, screenWidth.value.toFloat() - boxVideoWidth.value)
        offsetY.value =
            (offsetY.value + offset.y)
                .coerceIn(0f, screenHeight.value.toFloat() - boxVideoHeight.value)
    }
}
