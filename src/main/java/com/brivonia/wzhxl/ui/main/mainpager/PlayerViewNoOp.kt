/*
 * Singleton PlayerView callback that does nothing with the view.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.media3.ui.PlayerView

internal object PlayerViewNoOp : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) = Unit
}
