/*
 * Joins a play-url result and a recommendation result into a video detail, mutating and returning
 * the same detail instance passed in.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.RecommendConfigBean
import com.melrenia.des.common.model.RecommendVoBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.fromJson

internal class PlayDetailCombiner(private val presenter: PresenterVideoPlayV) : (BaseResult<VideoPlayDetailBean>, BaseResult<RecommendVoBean>, VideoDetailBean) -> VideoDetailBean {

    override fun invoke(url: BaseResult<VideoPlayDetailBean>, tag: BaseResult<RecommendVoBean>, detail: VideoDetailBean): VideoDetailBean {
        detail.playBean = url.data
        // The recommendation's config string is parsed into a bean only when it is non-empty;
        // otherwise configBean keeps whatever value it already had.
        if (!tag.data?.config.isNullOrEmpty()) {
            val tagConfig = fromJson(tag.data?.config, RecommendConfigBean::class.java)
            tag.data?.configBean = tagConfig
        }
        detail.recommendVo = tag.data
        // Combining also registers the play data with the presenter, so each call adds to the
        // presenter's play urls.
        presenter.addPlayUrl(url.data)

        return detail
    }
}
