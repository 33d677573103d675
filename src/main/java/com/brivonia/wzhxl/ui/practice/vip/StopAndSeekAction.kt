/*
 * Stops recording on the compose's view model and then seeks playback to the end, in that order.
 */
package com.brivonia.wzhxl.ui.practice.vip

class StopAndSeekAction(private val compose: PracticeRecordCompose) : () -> Unit {
    override fun invoke() {
        PracticeRecordCompose.viewModelOf(compose).stopRecording()
        PracticeRecordCompose.viewModelOf(compose).seekToEnd()
    }
}
