/*
 * Handles the reply to a video play-detail request. When the reply has a play URL, it queues a
 * download of the video and attaches a CoolVideoSaveObserver, holding the task id and bean, to the
 * download state stream.
 */
package com.brivonia.wzhxl.ui.main.consult

import kotlin.jvm.internal.Ref
import com.brivonia.wzhxl.model.PracticeVideoBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.down.DownloadTaskInfo

class DownloadCoolVideoCallback(
    private val videoBean: PracticeVideoBean?,
    private val fragment: H5Fragment
) : Function1<BaseResult<VideoPlayDetailBean>, Unit> {
    override fun invoke(result: BaseResult<VideoPlayDetailBean>) {
        // If data is null or playUrl is null or empty, neither the download nor the observer
        // happens.
        if (!(result.data?.playUrl.isNullOrEmpty())) {
            val id = Ref.ObjectRef<Long>()
            val video = Ref.ObjectRef<PracticeVideoBean>()
            video.element = videoBean
            // materialId is both the download key and the task info url, so a null videoBean or
            // materialId throws here.
            id.element = DownHelper.enqueue2(
                result.data?.playUrl!!,
                videoBean?.materialId!!,
                "practice",
                DownloadTaskInfo().apply {
                    url = videoBean?.materialId
                }
            )
            // This observer is bound to hostActivity's lifecycle, which must be non-null here.
            DownHelper.voiceStateLiveData.observe(
                fragment.hostActivity!!,
                CoolVideoSaveObserver(id, video)
            )
        }
    }
}
