/*
 * Singleton factory that returns a new mutable Compose state, set to false, on each call.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsPressedStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf<Boolean>(false)
    }
}
