/*
 * Handles a typed play-detail result for one feed item held in a Ref. A null data field is
 * replaced with an empty VideoPlayDetailBean, and nothing else happens. Otherwise the data is
 * stored on the item and the item is passed to addFlowItem. Playback starts at
 * fullyVisibleVideoIndex only if the list is not scrolling at that moment, and the outcome is
 * logged.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

private class VideoPlayHandler(
    private val item: Ref.ObjectRef<RecommendFlowBean>,
    private val viewModel: MainModel,
    private val listState: LazyListState,
    private val fullyVisibleVideoIndex: Int?,
    private val parentPage: Int,
    private val flag: Boolean,
    private val currentVideoIndex: State<Int?>
) : (BaseResult<VideoPlayDetailBean>) -> Unit {
    override fun invoke(result: BaseResult<VideoPlayDetailBean>) {
        if (result.data == null) {
            result.data = VideoPlayDetailBean()
        } else {
            item.element.videoUrlBean = result.data
            viewModel.addFlowItem(item.element)
            if (!listState.isScrollInProgress) {
                viewModel.startPlay(item.element, fullyVisibleVideoIndex)
            }
            LogUtils.logd("fullyVisibleVideoIndex=${fullyVisibleVideoIndex} currentVideoIndex=${currentVideoIndex.value} parentPage=$parentPage 播放视频 赋予数据 ${item.element.name} ${result.data?.playUrl}")
        }
    }
}
