/*
 * Delegates entirely to ActivityPlay.applyPlayState, passing the fixed arguments false and 2.
 */
package com.brivonia.meditation.business.play

internal class SpecialTimeDismissAction(
    private val play: ActivityPlay
) : () -> Unit {
    override fun invoke() {
        play.applyPlayState(false, 2)
    }
}
