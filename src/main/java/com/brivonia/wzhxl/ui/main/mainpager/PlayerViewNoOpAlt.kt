/*
 * A second singleton PlayerView callback, which also does nothing.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.media3.ui.PlayerView

internal object PlayerViewNoOpAlt : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) = Unit
}
