/*
 * Starts or pauses playback from a single button press.
 */
package com.brivonia.wzhxl.module_chat.play

internal class TogglePlaybackAction(
    private val activity: PraticeFreebackActivity
) : () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        // The flag flips first and the player follows the new value; the progress loop reads this
        // same flag.
        vm.isPlaying = !vm.isPlaying
        if (vm.isPlaying) vm.playeraudio.play() else vm.playeraudio.pause()
    }
}
