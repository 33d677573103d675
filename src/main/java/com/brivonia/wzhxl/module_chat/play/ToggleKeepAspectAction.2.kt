package com.brivonia.wzhxl.module_chat.play

class ToggleKeepAspectAction(
    private val activity: PraticeResultActivity
) : () -> Unit {

    override fun invoke() {
        // Flips keep-aspect based on the model value read at invocation.
        activity.modelOf().setKeepAspect(!activity.modelOf().isKeepAspect())
    }
}
