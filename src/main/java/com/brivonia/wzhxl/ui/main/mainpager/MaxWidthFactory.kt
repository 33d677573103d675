/*
 * Supplies the starting width state for a tab image, 150, which holds until a loaded image
 * rewrites it.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MaxWidthFactory : () -> MutableState<Float> {
    override fun invoke(): MutableState<Float> = mutableStateOf(150F)
}
