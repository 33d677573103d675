package com.brivonia.wzhxl.module_chat.play

internal class TogglePlaybackAction(
    private val activity: PraticeResultActivity
) : Function0<Unit> {
    override fun invoke() {
        // Same rule as double tap: passes the negation of isLikeShown.
        PraticeResultActivity.modelOf(activity).changePlayback(
            !PraticeResultActivity.modelOf(activity).isLikeShown
        )
    }
}
