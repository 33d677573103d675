package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import functions.NoArgAction

/**
 * Each call returns a fresh state, so the tip dialog starts hidden.
 */
internal object IsShowDialogStateInit : NoArgAction<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
