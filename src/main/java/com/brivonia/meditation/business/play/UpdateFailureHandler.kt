/*
 * Reacts to a possibly missing period bean. A null bean logs an app event with code 40011 and
 * shows a one-button dialog whose tap finishes the play screen. A non-null bean is ignored here.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.widget.dialog.DefaultDialog

internal class UpdateFailureHandler(
    private val play: ActivityPlay
) : (PeriodMeditionBean?) -> Unit {
    override fun invoke(bean: PeriodMeditionBean?) {
        if (bean == null) {
            UpLogHelper.appLogWithDefaults(
                "音频播放出错已去重下载失败",
                "40011"
            )
            DefaultDialog(play)
                .setContent(
                    content = "当前播放恢复中断，请重新进入",
                    sure = "知道了",
                    isOneChose = true,
                    onClick = { play.finish() }
                )
                .show()
        }
    }
}
