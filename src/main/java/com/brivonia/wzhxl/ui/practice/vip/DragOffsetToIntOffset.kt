/*
 * Rounds the two float offset states to the nearest pixel each time the density-scoped offset
 * lambda is called. The density argument is not used.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class DragOffsetToIntOffset(
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
) : Function1<Density, IntOffset> {
    override fun invoke(p: Density): IntOffset {
        return (IntOffset(
            offsetX.value.roundToInt(),
            offsetY.value.roundToInt()
        ))
    }
}
