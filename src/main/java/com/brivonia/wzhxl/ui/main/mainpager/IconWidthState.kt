/*
 * Factory that returns a new mutable Float state starting at zero on each call.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IconWidthState : () -> MutableState<Float> {
    override fun invoke() = mutableStateOf(0f)
}
