/*
 * Double-tap handler that reads the model's likeShown flag and calls changePlayback with the
 * opposite value, so true yields changePlayback(false).
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.ui.geometry.Offset

internal class PlaybackToggleTapListener(
    private val activity: PraticeResultActivity
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        PraticeResultActivity.modelOf(activity).changePlayback(
            !PraticeResultActivity.modelOf(activity).likeShown
        )
    }
}
