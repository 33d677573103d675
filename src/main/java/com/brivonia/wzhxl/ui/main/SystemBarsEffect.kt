/*
 * Watches the dark-icon state and restyles the system bars through SystemBarsCollector for its
 * first value and for each later change. Only useDarkIcons is observed; navigationColor is only
 * read when an update runs.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.flow.distinctUntilChanged

internal class SystemBarsEffect(
    private val useDarkIcons: State<Boolean>,
    private val systemUiController: SystemUiController,
    private val navigationColor: State<Color>,
) {
    suspend fun run() {
        snapshotFlow(UseDarkIconsProvider(useDarkIcons))
            .distinctUntilChanged()
            .collect(
                SystemBarsCollector(
                    systemUiController = systemUiController,
                    useDarkIcons = useDarkIcons,
                    navigationColor = navigationColor,
                ),
            )
    }
}
