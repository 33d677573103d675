/*
 * Each invocation returns a separate Compose MutableState<Boolean> that starts as false.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsSeekingStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
