/*
 * Layout callback that copies a node's measured pixel size into two Compose states, so anything
 * reading them sees the box's current height and width.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class BoxVideoSizeChangedListener(
    private val boxVideoHeight: MutableState<Int>,
    private val boxVideoWidth: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        boxVideoHeight.value = coordinates.size.height
        boxVideoWidth.value = coordinates.size.width
    }
}
