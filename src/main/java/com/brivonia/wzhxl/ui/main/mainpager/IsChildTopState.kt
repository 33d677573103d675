/*
 * Factory that returns a new Boolean state, set to false, whenever it is invoked.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IsChildTopState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
