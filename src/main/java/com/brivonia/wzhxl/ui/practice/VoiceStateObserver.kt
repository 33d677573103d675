/*
 * Tracks two downloads, the relax video and the material, from VoiceStateBean updates, matching
 * each update by unionid. Percentages live in shared Ref.IntRef cells, so the caller sees the same
 * values. Each partial update posts the combined ratio to the model's progress. When the relax
 * file finishes with a path, it is loaded into coolDownPlayer. Once both sums reach totalPercent,
 * the observer marks progress complete, enables play, starts the material and unregisters itself.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import com.brivonia.wzhxl.model.PracticeDetailBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

class VoiceStateObserver(
    private val detailBean: PracticeDetailBean?,
    private val relaxPercent: Ref.IntRef,
    private val model: PracticeModel,
    private val materialPercent: Ref.IntRef,
    private val totalPercent: Ref.IntRef
) : Observer<VoiceStateBean> {

    override fun onChanged(value: VoiceStateBean) {
        if (detailBean?.relaxVideoIdMaterialId == value.unionid) {
            // At 100 the cell is updated only if a filePath arrived; without one it keeps its
            // earlier value, and the completion check below cannot succeed.
            if (value.percent == 100) {
                if (!value.filePath.isNullOrEmpty()) {
                    relaxPercent.element = value.percent
                    detailBean!!.pathCoolDown = value.filePath
                    val mediaItem = MediaItem.fromUri(detailBean.pathCoolDown!!)
                    model.coolDownPlayer.setMediaItem(mediaItem)  // 将 MediaItem 设置到播放器
                    model.coolDownPlayer.prepare()       // 准备播放器
                }
            } else {
                relaxPercent.element = value.percent
                // Example: relax 40, material 100, total 200 gives 140 / 200 = 0.7.
                model.getProgressLiveData().postValue((relaxPercent.element + materialPercent.element).toFloat() / totalPercent.element)
            }
            LogUtils.logd(model.getLogTag() + " DownHelper isDown relaxVideoIdMaterialId percent=" + model.getProgressLiveData().value + "    ")
        } else if (detailBean?.materialId == value.unionid) {
            if (value.percent == 100) {

                if (!value.filePath.isNullOrEmpty()) {
                    materialPercent.element = value.percent
                    detailBean!!.path = value.filePath
                }

            } else {
                materialPercent.element = value.percent
                model.getProgressLiveData().postValue(
                    (relaxPercent.element + materialPercent.element).toFloat() / totalPercent.element
                )
            }
            LogUtils.logd(model.getLogTag() + " DownHelper isDown materialId percent=" + model.getProgressLiveData().value + "  ")
        }

        // This runs on every update, even ones matching neither id. With totalPercent 200, it
        // fires only after both cells hold 100.
        if ( relaxPercent.element +materialPercent.element == totalPercent.element) {
            model.getProgressLiveData().postValue(1f)
            model.getPlayEnabled().postValue(true)
            model.playMedia(detailBean!!.path,detailBean)
            // Unregistering stops later updates from preparing and playing the media again.
            DownHelper.voiceStateLiveData.removeObserver(this)
        }

    }
}
