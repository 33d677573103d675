/*
 * Makes the status and navigation bars transparent so content shows behind them. The caller picks
 * dark or light icons through useDarkIcons.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * 透明状态栏与导航栏
 */
internal class SystemBarsSetup(
    private val systemUiController: SystemUiController,
    private val useDarkIcons: Boolean
) : () -> Unit {
    override fun invoke() {
        // Dark icons suit a light background; light icons are used otherwise.
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons
        )
        systemUiController.setNavigationBarColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons
        )
    }
}
