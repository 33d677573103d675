/*
 * Restart click handler that resets the practice on the view model first and then logs the restart
 * click with the shared property bean.
 */
package com.brivonia.wzhxl.ui.practice.vip

import com.melrenia.des.common.uplog.UpLogHelper

class RestartPracticeAction(private val compose: PracticeRecordCompose) : () -> Unit {
    override fun invoke() {
        PracticeRecordCompose.viewModelOf(compose).resetPractice()
        // 相关日志
        val propertyBean = PracticeRecordData.upPropertyBean
        UpLogHelper.logDpTrainPlay("dptrain_practice_record_restart_click", "练习中_重新练习_点击", propertyBean)
    }
}
