/*
 * Copies the pixel height and width of a laid-out element into two shared Compose states, so
 * anything reading them sees the latest size.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class DialogSizeCallback(
    private val dialogHeight: MutableState<Int>,
    private val dialogWidth: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        dialogHeight.value = coords.size.height
        dialogWidth.value = coords.size.width
    }
}
