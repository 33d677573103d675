/*
 * Returns the ready position state's current value on each call, which may be null.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.State

class ReadyPositionProvider(
    private val readyPositionState: State<Int?>,
) : () -> Int? {
    override fun invoke(): Int? = readyPositionState.value
}
