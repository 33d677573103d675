/*
 * Passes a video list, or null, unchanged to the wrapped onSuccess callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.VideoItemBean

/**
 * 获取用户已推荐的视频集合成功时，转交结果
 */
internal class MainRespGetUserRecommendVideos1(
    private val onSuccess: (List<VideoItemBean>?) -> Unit
) : (List<VideoItemBean>?) -> Unit {

    override fun invoke(list: List<VideoItemBean>?) {
        onSuccess.invoke(list)
    }
}
