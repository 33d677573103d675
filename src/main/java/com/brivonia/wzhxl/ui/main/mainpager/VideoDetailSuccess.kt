/*
 * Unwraps a typed video-detail result and passes only its data, which may be null, to the caller's
 * callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean

internal class VideoDetailSuccess(
    private val onSuccess: (VideoDetailBean?) -> Unit
) : (BaseResult<VideoDetailBean>) -> Unit {
    override fun invoke(result: BaseResult<VideoDetailBean>) {
        onSuccess(result.data)
    }
}
