/*
 * Creates a new MutableState<Float> starting at 0f, the value detectProgressDrag treats as no
 * pending seek.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ProgressStateFactory : () -> MutableState<Float> {
    override fun invoke(): MutableState<Float> {
        return mutableStateOf(0f)
    }
}
