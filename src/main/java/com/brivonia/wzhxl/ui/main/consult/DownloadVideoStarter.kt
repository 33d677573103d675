/*
 * Starts a practice video download from a play-detail result and hands tracking to a
 * DownloadVideoObserver. A result with a null or empty playUrl does nothing.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.down.DownloadTaskInfo
import kotlin.jvm.internal.Ref

/**
 * 收到播放详情后若带 [VideoPlayDetailBean.playUrl]，则 [DownHelper.enqueue2] 入队，
 * 并在 [DownHelper.voiceStateLiveData] 上注册 [DownloadVideoObserver]。
 */
class DownloadVideoStarter(
    private val payBean: Ref.ObjectRef<JsCallParamsBean>,
    private val fragment: H5Fragment,
) : (BaseResult<VideoPlayDetailBean>) -> Unit {
    override fun invoke(request: BaseResult<VideoPlayDetailBean>) {
        if (!request.data?.playUrl.isNullOrEmpty()) {
            // The enqueue id is assigned to the ref before the observer is registered, so the
            // observer compares incoming states against the real id.
            val downId = Ref.ObjectRef<Long>()
            downId.element = DownHelper.enqueue2(
                request.data?.playUrl!!,
                payBean.element?.materialId!!,
                "practice",
                DownloadTaskInfo().apply { url = payBean.element?.materialId },
            )
            DownHelper.voiceStateLiveData.observeForever(
                DownloadVideoObserver(fragment, payBean, downId),
            )
        }
    }
}
