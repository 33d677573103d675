/*
 * Toggles playback from isPlay's current value, which is read when the action is invoked, not when
 * it is constructed.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.State

internal class PlayToggleAction(
    private val activity: ComposeMainActivity,
    private val isPlay: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        activity.pageVideoModel.togglePlayback(isPlay.value)
    }
}
