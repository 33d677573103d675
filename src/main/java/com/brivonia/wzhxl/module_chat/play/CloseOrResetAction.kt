package com.brivonia.wzhxl.module_chat.play

class CloseOrResetAction(
    private val activity: PraticeResultActivity
) : () -> Unit {

    override fun invoke() {
        // If keep-aspect is off, the first call restores it, and a later call finishes.
        if (activity.modelOf().isKeepAspect()) {
            activity.finish()
        } else {
            activity.modelOf().setKeepAspect(true)
        }
    }
}
