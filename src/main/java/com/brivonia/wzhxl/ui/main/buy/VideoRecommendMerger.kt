/*
 * Attaches a recommendation result to a video detail, first decoding its config text into a
 * RecommendConfigBean, and returns that same video object, which may be null.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.RecommendConfigBean
import com.melrenia.des.common.model.RecommendVoBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.fromJson

class VideoRecommendMerger(private val video: VideoDetailBean?) : (BaseResult<RecommendVoBean>) -> VideoDetailBean? {
    override fun invoke(recommend: BaseResult<RecommendVoBean>): VideoDetailBean? {
        // If recommend.data is null, its config counts as empty, so decoding is skipped and
        // configBean keeps its value.
        if (!recommend.data?.config.isNullOrEmpty()) {
            val bean = fromJson(recommend.data?.config, RecommendConfigBean::class.java)
            recommend.data?.configBean = bean
        }
        video?.recommendVo = recommend.data
        return video
    }
}
