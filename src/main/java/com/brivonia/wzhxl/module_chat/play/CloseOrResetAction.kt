/*
 * On each invocation, finishes the activity when keepAspect is already true; otherwise it sets
 * keepAspect true and reapplies the resize mode.
 */
package com.brivonia.wzhxl.module_chat.play

class CloseOrResetAction(
    private val activity: PraticeResultActivity
) : () -> Unit {

    override fun invoke() {
        if (activity.modelOf().keepAspect) {
            activity.finish()
        } else {
            activity.modelOf().keepAspect = true
            activity.modelOf().updateResizeMode()
        }
    }
}
