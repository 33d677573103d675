/*
 * Single-tap handler that ignores the tap position and asks the activity's model to toggle the
 * playback controls.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.ui.geometry.Offset

internal class ControlsToggleTapListenerTwo(
    private val activity: PraticeResultActivity
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        PraticeResultActivity.modelOf(activity).toggleControls()
    }
}
