package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import functions.NoArgAction

/**
 * Each call returns a fresh state holding an empty string.
 */
internal object CountStateInit : NoArgAction<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
