/*
 * Drag callback that consumes each pointer change, so other handlers see it as used, and logs the
 * drag amount with the page number.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.ui.input.pointer.PointerInputChange
import com.melrenia.des.utils.LogUtils

internal class SliderDragLogger(
    private val page: Int
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        LogUtils.logd("PageVideo Slider Page $page: Dragged $dragAmount")
    }
}
