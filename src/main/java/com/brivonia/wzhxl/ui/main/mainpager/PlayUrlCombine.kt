/*
 * Merges the play-URL result and the recommend result into the video detail, then mutates and
 * returns that same detail object.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.RecommendConfigBean
import com.melrenia.des.common.model.RecommendVoBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.fromJson

class PlayUrlCombine(private val model: PageVideoModel) :
    (BaseResult<VideoPlayDetailBean>, BaseResult<RecommendVoBean>, VideoDetailBean) -> VideoDetailBean {
    override fun invoke(
        url: BaseResult<VideoPlayDetailBean>,
        tag: BaseResult<RecommendVoBean>,
        detail: VideoDetailBean
    ): VideoDetailBean {
        // The url result's code and message are not used, and null data sets playBean to null.
        detail.playBean = url.data
        if (tag.data?.config.isNullOrEmpty()) {
        } else {
            // Non-empty config text is decoded into configBean on the recommend object itself,
            // before that object is attached to the detail.
            tag.data?.configBean = fromJson(tag.data?.config, RecommendConfigBean::class.java)
        }
        detail.recommendVo = tag.data

        // Both model calls run after playBean and recommendVo are set, so they receive the merged
        // detail.
        model.applyRecommendInfo(detail)
        model.addUrl(detail)
        //将详情和播放地址合并
        return detail
    }
}
