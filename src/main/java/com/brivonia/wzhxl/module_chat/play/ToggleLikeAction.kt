/*
 * Flips the model's curLike flag first and then calls like(), so like() sees the already toggled
 * value.
 */
package com.brivonia.wzhxl.module_chat.play

internal class ToggleLikeAction(
    private val activity: PraticeResultActivity
) : Function0<Unit> {
    override fun invoke() {
        PraticeResultActivity.modelOf(activity).curLike =
            !PraticeResultActivity.modelOf(activity).curLike
        PraticeResultActivity.modelOf(activity).like()
    }
}
