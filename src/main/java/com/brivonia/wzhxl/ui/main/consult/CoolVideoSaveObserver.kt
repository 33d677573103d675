/*
 * Watches the shared DownHelper.voiceStateLiveData and ignores states for other download ids. Once
 * its own download reaches 100 percent with a file path, it stores that path under the video's
 * materialId and unregisters itself.
 */
package com.brivonia.wzhxl.ui.main.consult

import androidx.lifecycle.Observer
import com.brivonia.wzhxl.model.PracticeVideoBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper
import kotlin.jvm.internal.Ref
import com.melrenia.des.utils.PreferencesDataStoreManager

class CoolVideoSaveObserver(
    private val downloadRef: Ref.ObjectRef<Long>,
    private val videoRef: Ref.ObjectRef<PracticeVideoBean>,
) : Observer<VoiceStateBean> {
    override fun onChanged(it: VoiceStateBean) {
        if (downloadRef.element == it.downloadId) {
            if (it.percent == 100 && !it.filePath.isNullOrEmpty()) {
                PreferencesDataStoreManager.setVideoPath(videoRef.element?.materialId!!, it.filePath!!)
                DownHelper.voiceStateLiveData.removeObserver(this)
            }
        }
    }
}
