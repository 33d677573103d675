/*
 * Acts as the time popup's callback: it turns the picked index into a code for onSpeed, which gets
 * the function layout, and then passes the pick, the current period's download state, voiceModel
 * and type back into PlaySpeetHelper.
 */
package com.brivonia.wzhxl.utils

import android.view.View
import com.brivonia.wzhxl.databinding.DialogVideoFunBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.base.WanActivity
import com.melrenia.des.utils.toBooleanNonNull

// The time popup's choice: reports it to onSpeed, then reopens the video function popup.
class VideoTimeSelectHandler(
    private val onSpeed: (Int, View?) -> Any,
    private val funBinding: DialogVideoFunBinding,
    private val viewRoot: View?,
    private val context: WanActivity<*>,
    private val voiceModel: Int?,
    private val type: Int
) : (Int) -> Unit {
    override fun invoke(speed: Int) {
        // Picks 0, 1 and 2 are sent as codes 10, 11 and 12 (pick 1 sends 11); any other value is
        // sent unchanged.
        when (speed) {
            0 -> onSpeed.invoke(10, funBinding.funLayout)
            1 -> onSpeed.invoke(11, funBinding.funLayout)
            2 -> onSpeed.invoke(12, funBinding.funLayout)
            else -> onSpeed.invoke(speed, funBinding.funLayout)
        }

        val isDownload = VoiceManage.currentPeriod()?.isDownload
        val itemHasDown = VoiceManage.currentPeriod()?.isDownByBack
        // A period whose isDownByBack reads true is passed as 0; otherwise its own isDownload
        // value is passed.
        val finalHasDown = if (itemHasDown.toBooleanNonNull()) 0 else isDownload
        // 重新拉起视频功能弹窗
        PlaySpeetHelper.showVideoFunPopup(viewRoot, context, speed, finalHasDown, voiceModel, type, onSpeed)
    }
}
