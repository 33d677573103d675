/*
 * Restyles the system bars each time the dark-icon flow emits.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melrenia.des.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class SystemBarsCollector(
    private val systemUiController: SystemUiController,
    private val useDarkIcons: State<Boolean>,
    private val navigationColor: State<Color>,
) : FlowCollector<Boolean> {
    /**
     * The emitted value is unused; useDarkIcons and navigationColor are read again at the moment
     * of emission, so the bars get their current values.
     */
    override suspend fun emit(value: Boolean) {
        updateSystemBars()
    }

    // Makes the system bars transparent, then applies the navigation bar color.
    private fun updateSystemBars() {
        LogUtils.logd("LaunchedEffect currentPage useDarkIcons=${useDarkIcons.value}")
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons.value,
        )
        // This call comes after setSystemBarsColor, so the navigation bar ends with
        // navigationColor rather than staying transparent.
        systemUiController.setNavigationBarColor(
            color = navigationColor.value,
            darkIcons = useDarkIcons.value,
        )
    }
}
