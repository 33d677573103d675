/*
 * Keeps the play info text in step with the chosen period and music, saving the period title under
 * popStates key "1" and the playing music under "2" so either update can combine both.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.viewVisible

internal class SpecialPopTitle(private val play: ActivitySpecialPlay) : ((Any?) -> Unit) {

    override fun invoke(data: Any?) {
        play.binding?.tvPlayInfo?.viewVisible()
        when (data) {
            is PeriodMeditionBean -> {
                play.popStates["1"] = data.title
                val musicName = play.popStates["2"]
                if (musicName.isNullOrEmpty()) {
                    play.binding?.tvPlayInfo?.text = data.title
                } else {
                    play.binding?.tvPlayInfo?.text = "$musicName | ${data.title}"
                }
            }

            is BgmBean -> {
                val periodName = play.popStates["1"]
                if (data.isPlaying) {
                    play.popStates["2"] = data.title
                    // Without a stored period title, the text is left unchanged.
                    if (!periodName.isNullOrEmpty()) {
                        play.binding?.tvPlayInfo?.text = "${data.title} | $periodName"
                    }
                } else {
                    //取消音乐，显示时段名
                    play.popStates["2"] = null
                    play.binding?.tvPlayInfo?.text = periodName
                }
            }
        }
    }
}
