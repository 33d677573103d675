/*
 * Makes the status and navigation bars transparent when invoked, using dark or light bar icons as
 * useDarkIcons says.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

class SystemBarsColorAction(private val systemUiController: SystemUiController, private val useDarkIcons: Boolean) :
    () -> Unit {
    override fun invoke() {
        systemUiController.setSystemBarsColor(Color.Transparent, useDarkIcons)
        systemUiController.setNavigationBarColor(Color.Transparent, useDarkIcons)
    }
}
