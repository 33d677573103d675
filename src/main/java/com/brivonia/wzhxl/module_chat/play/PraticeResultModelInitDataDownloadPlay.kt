/*
 * Enqueues a download of the returned playUrl in the "practice" group, named by the current value
 * in materialId, and does nothing when the URL is null or empty.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.down.DownHelper

import kotlin.jvm.internal.Ref

class PraticeResultModelInitDataDownloadPlay(
    val materialId:Ref.ObjectRef<String>
): (BaseResult<VideoPlayDetailBean?>) -> Unit{
    override fun invoke(it: BaseResult<VideoPlayDetailBean?>) {
        if (it.data?.playUrl.isNullOrEmpty()) return
        DownHelper.enqueue2(it.data?.playUrl!!, materialId.element, "practice")
    }
}
