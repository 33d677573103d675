/*
 * Stores edited feedback text into the shared Compose text state.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState

internal class SeekTextChange(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
    }
}
