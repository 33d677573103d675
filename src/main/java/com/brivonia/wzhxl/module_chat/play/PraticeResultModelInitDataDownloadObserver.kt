/*
 * Listens to download progress for one practice item and, on completion, stores the file as that
 * item's original video or recording and persists the path by key. Once the item has both paths,
 * it detaches from DownHelper.voiceStateLiveData and passes the item to model.prepareMediaItems.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.lifecycle.Observer

import com.melrenia.des.common.model.PracticeRecordItemBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.LogUtils

import kotlin.jvm.internal.Ref

import com.melrenia.des.utils.PreferencesDataStoreManager

class PraticeResultModelInitDataDownloadObserver(
    val model: PraticeResultModel,
    val originKeyRef:Ref.ObjectRef<String>,
    val excludedKeyRef:Ref.ObjectRef<String>,
    val itemRef:Ref.ObjectRef<PracticeRecordItemBean>,
    val recordKeyRef:Ref.ObjectRef<String>
): Observer<VoiceStateBean>{
    override fun onChanged(p1: VoiceStateBean) {
        LogUtils.logd(model.TAG +" wwyyDptrainDownloadVideo materialId=${originKeyRef.element} ==${p1.unionid} it.percent =${p1.percent}")
        if (p1.percent == 100) {
            // Events whose unionid equals excludedKeyRef are ignored even at 100 percent.
            if(p1.filePath.isNullOrEmpty().not() && (excludedKeyRef.element == p1.unionid).not()) {
                // The origin key is tested first, so if both keys match the same unionid, the file
                // goes only to originVideoPath.
                if (originKeyRef.element == p1.unionid) {
                    itemRef.element?.originVideoPath = p1.filePath
                    PreferencesDataStoreManager.setVideoPath(originKeyRef.element,p1.filePath!!)
                } else if (recordKeyRef.element == p1.unionid) {
                    itemRef.element?.recordPath = p1.filePath
                    PreferencesDataStoreManager.setVideoPath(recordKeyRef.element,p1.filePath!!)
                }
            }
        }
        // Reached on every event, not only completions, so an item that already has both paths
        // finishes on its first progress event.
        if(itemRef.element.recordPath.isNullOrEmpty()) return@onChanged
        if(itemRef.element.originVideoPath.isNullOrEmpty()) return@onChanged
        DownHelper.voiceStateLiveData.removeObserver(this)
        model.prepareMediaItems(itemRef.element)
    }
}
