/*
 * Offset lambda that rounds both float offset states to whole pixels, so 12.5f and 299.4f give
 * IntOffset(13, 299). The Density argument is never read.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class VideoOffsetProvider(
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) : Function1<Density, IntOffset> {
    override fun invoke(it: Density): IntOffset {
        return IntOffset(
            offsetX.value.roundToInt(),
            offsetY.value.roundToInt()
        )
    }
}
