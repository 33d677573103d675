/*
 * Click handler for watching the recording. It logs the click, and then, only when the model is
 * not already recording, it sets the recording flag and opens the play page with argument 1.
 */
package com.brivonia.wzhxl.ui.practice.vip

import com.melrenia.des.common.uplog.UpLogHelper

class PlayRecordingAction(private val compose: PracticeRecordCompose) : () -> Unit {
    override fun invoke() {
        // 相关日志
        val propertyBean = PracticeRecordData.upPropertyBean
        UpLogHelper.logDpTrainPlay("dptrain_practice_record_play_click", "练习中_观看录像_点击", propertyBean)
        // 点击回放动作
        if (!PracticeRecordCompose.viewModelOf(compose).isRecording()) {
            // The flag is set before the page opens, so repeated clicks skip this block and do not
            // open the page again.
            PracticeRecordCompose.viewModelOf(compose).setRecording(true)
            PracticeRecordCompose.viewModelOf(compose).openPlayPage(compose, 1)
        }
    }
}
