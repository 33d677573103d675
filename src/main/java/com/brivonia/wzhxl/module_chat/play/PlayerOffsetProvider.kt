/*
 * Turns the float drag offsets into a whole-pixel IntOffset for placing the box, rounding each
 * axis so that 12.5 becomes 13 and 12.4 becomes 12.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class PlayerOffsetProvider(
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) : (Density) -> IntOffset {

    /**
     * The states are read at call time, so the placement follows the latest drag values.
     */
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            x = offsetX.value.roundToInt(),
            y = offsetY.value.roundToInt()
        )
    }
}
