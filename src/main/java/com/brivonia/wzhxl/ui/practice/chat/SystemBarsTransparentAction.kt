/*
 * Callback that makes the status and navigation bars transparent, with icons dark or light as
 * chosen at construction.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

internal class SystemBarsTransparentAction(
    private val systemUiController: SystemUiController,
    private val useDarkIcons: Boolean,
) : () -> Unit {
    override fun invoke() {
        systemUiController.setSystemBarsColor(
            Color.Transparent,
            useDarkIcons,
        )
        // The navigation bar is then set on its own, again with the transparent colour and the
        // same icon darkness.
        systemUiController.setNavigationBarColor(
            Color.Transparent,
            useDarkIcons,
        )
    }
}
