/*
 * Creates a new Compose MutableState<Boolean> initialized to false each time it is invoked.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsPressedStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
