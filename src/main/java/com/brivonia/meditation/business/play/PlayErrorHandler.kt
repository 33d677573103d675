/*
 * Handles playback errors reported with an optional period: only a null period triggers action,
 * which logs the failure and shows a one-button dialog that finishes the activity on confirm.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.widget.dialog.DefaultDialog

class PlayErrorHandler(private val play: ActivitySpecialPlay) : ((PeriodMeditionBean?) -> Unit) {

    override fun invoke(data: PeriodMeditionBean?) {
        when (data) {
            null -> {
                UpLogHelper.appLog("音频播放出错已去重下载失败", "40011")
                DefaultDialog(play).run {
                    setContent("当前播放恢复中断，请重新进入", "知道了", isOneChose = true) {
                        play.finish()
                    }
                    show()
                }
            }
        }
    }
}
