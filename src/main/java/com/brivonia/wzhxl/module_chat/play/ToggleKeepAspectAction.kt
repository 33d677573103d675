package com.brivonia.wzhxl.module_chat.play

internal class ToggleKeepAspectAction(
    private val activity: PraticeResultActivity
) : Function0<Unit> {
    override fun invoke() {
        // Writes back the negation of keepAspect, then applies the resize mode that goes with it.
        PraticeResultActivity.modelOf(activity).keepAspect =
            !PraticeResultActivity.modelOf(activity).keepAspect
        PraticeResultActivity.modelOf(activity).updateResizeMode()
    }
}
