/*
 * Keeps practice state in a process-wide singleton and turns the current practice detail plus a
 * finished recording into upload entries. Callers set practiceDetail, then call addUploadBean
 * after recording. Entries build up by videoId until clearUploadBeans empties the map.
 */
package com.brivonia.wzhxl.ui.practice.vip

import com.brivonia.wzhxl.model.PracticeDetailBean
import com.brivonia.wzhxl.utils.Camera2VideoRecorder
import com.brivonia.wzhxl.utils.CameraXVideoRecorder
import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.common.model.PraticeUpLoadBean
import com.melrenia.des.common.uplog.UpPropertyBean
import java.io.File

object PracticeRecordData {
    var practiceDetail: PracticeDetailBean? = null
    var jsPracticeBean: JsPracticeBean? = null
    /**
     * Keyed by videoId, so a second add for the same videoId replaces the earlier entry.
     */
    val uploadBeans: MutableMap<String, PraticeUpLoadBean> = mutableMapOf()
    val upPropertyBean by lazy { UpPropertyBean() }

    fun clearUploadBeans() {
        uploadBeans.clear()
    }

    fun addUploadBean() {
        val filePath = Camera2VideoRecorder.videoPath
        val bean = PraticeUpLoadBean().apply {
            videoId = practiceDetail?.videoId
            materialId = practiceDetail?.materialId
            courseId = practiceDetail?.courseId
            practiceId = practiceDetail?.id
            this.originVideoPath = practiceDetail?.path
            type = practiceDetail?.type
        }
        // Without a videoId nothing is stored. The Camera2 file wins, and the CameraX file is used
        // only when that path is empty or missing on disk.
        if (practiceDetail?.videoId != null) {
            if (!filePath.isNullOrEmpty() && File(filePath).exists()) {
                bean.path = filePath
            } else {
                // fall back to the CameraX recording
                val cameraXPath = CameraXVideoRecorder.filePath
                if (!cameraXPath.isNullOrEmpty() && File(cameraXPath).exists()) {
                    bean.path = cameraXPath
                }
            }
            // If neither file exists, path stays unset and the bean is dropped.
            if (bean.path.isNullOrEmpty().not()) {
                uploadBeans[practiceDetail!!.videoId!!] = bean
            }
        }
    }
}
