/*
 * Moves the video box by each drag delta while keeping it fully on screen. Each axis is clamped to
 * between zero and the screen size minus the box size.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragCallback(
    private val offsetX: MutableState<Float>,
    private val screenWidth: MutableState<Int>,
    private val boxVideoWidth: MutableState<Int>,
    private val offsetY: MutableState<Float>,
    private val screenHeight: MutableState<Int>,
    private val boxVideoHeight: MutableState<Int>
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change keeps other pointer handlers from also acting on this drag.
        change.consume()

        // Example: with a screen 1080 wide, a box 300 wide and an offset of 700, a drag of 200
        // gives 900, which is clamped to 780.
        offsetX.value =
            (offsetX.value + dragAmount.x).coerceIn(
                minimumValue = 0f,
                maximumValue = screenWidth.value.toFloat() -
                        boxVideoWidth.value
            )

        // The vertical axis is clamped the same way, using the screen and box heights.
        offsetY.value =
            (offsetY.value + dragAmount.y).coerceIn(
                minimumValue = 0f,
                maximumValue = screenHeight.value.toFloat() -
                        boxVideoHeight.value
            )
    }
}
