/*
 * Builds the same routing parameters as ItemBusinessClick, except that the video id comes from the
 * RecommendFlowBean captured at construction rather than through an ObjectRef.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendFlowBean
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.VideoDetailBean

class ItemVideoClick(private val item: RecommendFlowBean?):Function1<VideoDetailBean?, Unit> {
    override fun invoke(itemDataVideoDetail: VideoDetailBean?) {
        val paramBean = ARouterParamBean()
        // A null item or videoId turns into the literal string "null" through toString.
        paramBean.videoId = item?.videoId.toString()

        val tagMark = itemDataVideoDetail?.tagMark
        val secondaryTagId = itemDataVideoDetail?.secondaryTagId
        paramBean.optionQuery="tagMark=" +tagMark+"&secondaryTagId="+secondaryTagId
        paramBean.mustQuery="sortType=1&isRecommend=2"
        ARouterUtil.openVideoPlay(paramBean)
    }
}
