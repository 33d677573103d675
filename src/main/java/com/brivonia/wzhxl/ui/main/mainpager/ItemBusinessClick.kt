/*
 * Click handler that builds an ARouterParamBean from a recommend-flow video id and the clicked
 * VideoDetailBean's tag fields, then passes it to ARouterUtil.openVideoPlay.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendFlowBean
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.VideoDetailBean
import kotlin.jvm.internal.Ref

//业务相关视频
class ItemBusinessClick(private val recommendFlowBean: Ref.ObjectRef<RecommendFlowBean>):Function1<VideoDetailBean?, Unit> {
    override fun invoke(itemDataVideoDetail: VideoDetailBean?) {
        val paramBean = ARouterParamBean()
        // The element is read when invoke runs, not at construction; a null element or videoId
        // becomes the string "null".
        paramBean.videoId = recommendFlowBean.element?.videoId.toString()
        val tagMark = itemDataVideoDetail?.tagMark
        val secondaryTagId = itemDataVideoDetail?.secondaryTagId
        // A null detail gives "tagMark=null&secondaryTagId=null".
        paramBean.optionQuery="tagMark=" +tagMark+"&secondaryTagId="+secondaryTagId
        paramBean.mustQuery="sortType=1&isRecommend=2"
        ARouterUtil.openVideoPlay(paramBean)
    }
}
