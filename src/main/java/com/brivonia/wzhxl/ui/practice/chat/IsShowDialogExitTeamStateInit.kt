package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import functions.NoArgAction

/**
 * Each call returns a fresh state, so the exit dialog starts hidden.
 */
internal object IsShowDialogExitTeamStateInit : NoArgAction<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
