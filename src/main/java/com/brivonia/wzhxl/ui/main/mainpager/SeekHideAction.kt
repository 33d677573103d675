/*
 * Suspend action that waits five seconds and then clears isSeekShow; if it is cancelled during the
 * delay, the flag stays set.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SeekHideAction(
    private val isSeekShow: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5 * 1000L)
        isSeekShow.value = false
    }
}
