/*
 * Polls whether every sub-record of a practice detail has a local recording path and a local
 * original video path, and returns true only when all of them do. The two maps sit in Ref holders,
 * so the caller and this check share the same instances. They act as sets of queued downloads
 * keyed by download name, and any entry in either map makes the check return false without
 * scanning. When both maps are empty, the scan enqueues downloads for the missing files of the
 * first incomplete bean.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PracticeRecordDetailBean
import com.melrenia.des.common.model.PracticeRecordItemBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty

import kotlin.jvm.internal.Ref

class PraticeResultModelInitDataDownloadCheck(
    val listKeyMapRecord:Ref.ObjectRef<HashMap<String, PracticeRecordItemBean>>,
    val listKeyMapOrigin:Ref.ObjectRef<HashMap<String, PracticeRecordItemBean>>,
    val detail:BaseResult<PracticeRecordDetailBean?>,
    val model: PraticeResultModel
): (Long) ->Boolean{
    // True once every sub-record has both its recording and original video; otherwise queues missing downloads while none are pending.
    override fun invoke(p1: Long): Boolean {
        // Counts queued downloads across both maps; a nonzero total skips the scan, so allReady
        // stays false.
        var totalSize = listKeyMapRecord.element.size + listKeyMapOrigin.element.size
        var allReady = false
        if (totalSize <= 0) {
            var ready = true
            var index = 0
            // detail.data and its subRecordList must be non-null here, or the !! operators throw.
            for (bean in detail.data?.subRecordList!!) {
                if(bean.recordPath.isNullOrEmpty() || bean.originVideoPath.isNullOrEmpty()) {
                    LogUtils.logd(model.TAG + " wwyyDptrainDownloadVideo interval totalSize $totalSize  ")
                    // Recounted because an earlier bean in this same loop may have added keys. For
                    // example, if beans A and B both lack files, A queues one download and the
                    // total becomes 1, so reaching B returns false.
                    totalSize = listKeyMapRecord.element.size + listKeyMapOrigin.element.size
                    if(totalSize != 0) return false
                    if(bean.recordPath.isNullOrEmpty()){
                        // The record download name joins subVideoId and the detail id, for example
                        // "7_42".
                        val filename = "${bean.subVideoId}_${detail.data?.id}"
                        if (!listKeyMapRecord.element.containsKey(filename)) {
                            listKeyMapRecord.element[filename] = bean
                            LogUtils.logd(model.TAG + " wwyyDptrainDownloadVideo downUrl $index filename=$filename:${bean.mediaUrl} ")
                            DownHelper.enqueue2(bean.mediaUrl!!, filename, "practice")
                        }
                    }
                    if(bean.originVideoPath.isNullOrEmpty()){
                        // The original video is queued only when a URL exists and materialId is
                        // not already a key. A bean without originMediaUrl queues nothing, so the
                        // next call scans it again.
                        if (bean.originMediaUrl.isNullOrEmpty().not() && listKeyMapOrigin.element.containsKey(bean.materialId).not()) {
                            listKeyMapOrigin.element[getEmpty(bean.materialId)] = bean
                            LogUtils.logd(model.TAG + " wwyyDptrainDownloadVideo downUrl $index materialId=${bean.materialId} ")
                            DownHelper.enqueue2(bean.originMediaUrl!!, bean.materialId!!, "practice")
                        }
                    }
                    ready = false
                } else  LogUtils.logd(model.TAG + " wwyyDptrainDownloadVideo ${bean.customName} 已准备好 ")
                index++
            }
            allReady = ready
        }
        return allReady
    }
}
