/*
 * A no-op handler for a nullable video-list result; INSTANCE is a ready stateless object to reuse
 * wherever a do-nothing callback is required.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.VideoItemBean
import com.melrenia.des.base.BaseResult

/**
 * 视频列表请求的默认回调，不做任何处理
 */
class MainRespGetUserRecommendVideosInlined8 : (BaseResult<List<VideoItemBean>>?) -> Unit {

    override fun invoke(result: BaseResult<List<VideoItemBean>>?) {}

    companion object {
        @JvmField
        val INSTANCE = MainRespGetUserRecommendVideosInlined8()
    }
}
