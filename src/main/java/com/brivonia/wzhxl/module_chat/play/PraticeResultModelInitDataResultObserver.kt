/*
 * Waits for the download whose unionid matches keyRef to reach 100 percent, then stores the file
 * as feedbackPath, persists it, calls model.loadFeedback and detaches. A completion without a file
 * path is ignored, and the observer stays attached.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.lifecycle.Observer

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PracticeRecordDetailBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper

import kotlin.jvm.internal.Ref

import com.melrenia.des.utils.PreferencesDataStoreManager

class PraticeResultModelInitDataResultObserver(
    val keyRef:Ref.ObjectRef<String>,
    val result: BaseResult<PracticeRecordDetailBean>,
    val model: PraticeResultModel
):Observer<VoiceStateBean>{
    override fun onChanged(it: VoiceStateBean) {
        if (it.unionid == keyRef.element  && it.percent == 100) {
            if (it.filePath.isNullOrEmpty()) return@onChanged
            result.data?.feedbackPath = it.filePath
            PreferencesDataStoreManager.setVideoPath(keyRef.element,it.filePath!!)
            model.loadFeedback(result.data)
            DownHelper.voiceStateLiveData.removeObserver(this)

        }
    }
}
