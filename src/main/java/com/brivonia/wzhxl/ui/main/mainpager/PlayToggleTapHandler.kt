/*
 * Tap callback that reads isPlay at the moment of the tap and passes that value to the model's
 * togglePlayback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

internal class PlayToggleTapHandler(
    private val model: PageVideoModel,
    private val isPlay: State<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        model.togglePlayback(isPlay.value)
    }
}
