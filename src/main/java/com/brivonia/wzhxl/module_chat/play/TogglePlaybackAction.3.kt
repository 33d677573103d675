package com.brivonia.wzhxl.module_chat.play

class TogglePlaybackAction(
    private val activity: PraticeResultActivity
) : () -> Unit {

    override fun invoke() {
        // The new playback value comes from isLikeShown(), read again on every call.
        activity.modelOf().changePlayback(!activity.modelOf().isLikeShown())
    }
}
