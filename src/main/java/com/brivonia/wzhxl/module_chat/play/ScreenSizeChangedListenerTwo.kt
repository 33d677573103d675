/*
 * Layout callback that records the measured screen width and height in Compose states and
 * recentres the vertical offset whenever the height changes.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class ScreenSizeChangedListenerTwo(
    private val screenWidth: MutableState<Int>,
    private val screenHeight: MutableState<Int>,
    private val offsetY: MutableState<Float>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        screenWidth.value = coordinates.size.width
        // Width is written on every call, but offsetY resets only on a height change. For example,
        // 1920 to 2400 sets offsetY to 1200f.
        if (screenHeight.value != coordinates.size.height) {
            screenHeight.value = coordinates.size.height
            // Move the vertical offset to half of the new height
            offsetY.value = screenHeight.value * 0.5f
        }
    }
}
