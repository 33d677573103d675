/*
 * Creates a new Compose boolean state set to false on every call, so the flag starts off.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsShowDialogExitTeamStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
