/*
 * Follows one practice download on the shared voiceStateLiveData and logs every state it receives.
 * Only a state whose downloadId equals the ref's id counts. At 100 percent with a file path, it
 * saves the path, posts 100 to progressLiveData and removes itself; until then it stays
 * registered.
 */
package com.brivonia.wzhxl.ui.main.consult

import androidx.lifecycle.Observer
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref
import com.melrenia.des.utils.PreferencesDataStoreManager

/**
 * Saves the finished file path for this download, tells DownHelper.progressLiveData (a practice
 * screen waiting for the file re-checks on it), then unregisters itself.
 */
class DownloadVideoObserver(
    private val fragment: H5Fragment,
    private val payBean: Ref.ObjectRef<JsCallParamsBean>,
    private val downloadRef: Ref.ObjectRef<Long>,
) : Observer<VoiceStateBean> {
    override fun onChanged(it: VoiceStateBean) {
        val tag = fragment.logTag
        val materialId = payBean.element?.materialId
        val percent = it.percent
        val ref = downloadRef.element
        val id = it.downloadId
        // Logging happens before the id check, so states from unrelated downloads also appear in
        // the log.
        LogUtils.logd("$tag wwyyDptrainDownloadVideo DownHelper materialId=$materialId it.percent =$percent downId=$ref ==$id")

        if (downloadRef.element == it.downloadId) {
            // A 100 percent state without a file path is ignored, and the observer keeps waiting.
            if (it.percent == 100 && !it.filePath.isNullOrEmpty()) {
                PreferencesDataStoreManager.setVideoPath(payBean.element?.materialId!!, it.filePath!!)
                DownHelper.progressLiveData.postValue(100)
                LogUtils.logd("${fragment.logTag} wwyyDptrainDownloadVideo DownHelper setVideoPath materialId=${payBean.element?.materialId} it.percent =${it.percent}")
                DownHelper.voiceStateLiveData.removeObserver(this)
            }
        }
    }
}
