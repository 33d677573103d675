/*
 * Factory that returns a fresh Int state set to zero every time it runs.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FirstHeightTotalState : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }
}
