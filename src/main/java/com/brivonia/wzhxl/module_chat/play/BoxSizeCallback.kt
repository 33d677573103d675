/*
 * Records the measured pixel size of a laid-out element into two shared states, so dragging and
 * edge snapping can use the box's current height and width.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class BoxSizeCallback(
    private val boxVideoHeight: MutableState<Int>,
    private val boxVideoWidth: MutableState<Int>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        boxVideoHeight.value = layoutCoordinates.size.height
        boxVideoWidth.value = layoutCoordinates.size.width
    }
}
