/*
 * Press callback that sets the pressed state to true and switches the model to double playback
 * speed.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class PressDownTapHandler(
    private val model: PageVideoModel,
    private val isPressed: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        isPressed.value = true
        model.setSpeed(2f)
    }
}
