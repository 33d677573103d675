/*
 * Click action that tells the activity's model to seek to its next item.
 */
package com.brivonia.wzhxl.module_chat.play

internal class SeekToNextAction(
    private val activity: PraticeResultActivity
) : Function0<Unit> {
    override fun invoke() {
        PraticeResultActivity.modelOf(activity).seekToNextItem()
    }
}
