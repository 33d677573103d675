package com.brivonia.wzhxl.module_chat.play

internal class ToggleKeepAspectAction(
    private val activity: PraticeResultActivity
) : Function0<Unit> {
    override fun invoke() {
        // Writes back the negation of isKeepAspect through setKeepAspect.
        PraticeResultActivity.modelOf(activity).setKeepAspect(
            !PraticeResultActivity.modelOf(activity).isKeepAspect
        )
    }
}
