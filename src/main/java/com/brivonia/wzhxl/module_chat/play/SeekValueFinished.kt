/*
 * Ends a slider drag and moves the player to the chosen position.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState

internal class SeekValueFinished(
    private val activity: PraticeFreebackActivity,
    private val isSeeking: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSeeking.value = false
        val vm = activity.viewModel
        // Progress is a Float in milliseconds and is truncated, so 1234.9 seeks to 1234.
        vm.playeraudio.seekTo(vm.progress.toLong())
    }
}
