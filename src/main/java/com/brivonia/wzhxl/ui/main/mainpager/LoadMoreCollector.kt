/*
 * Two flow collectors react to a Compose lazy list. PageLoadMoreCollector receives the last
 * visible item and starts a background page load on the given scope, guarded by the model's
 * loadingMore flag. LoadMoreCollector receives scroll-in-progress values. When scrolling stops on
 * Wi-Fi and isTbsReady is false, it picks the first fully visible item with content type 241 and
 * fetches that item's play URL if it has none. It then asks MainModel to start playback, or clears
 * the position and pauses when no such item is visible.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import com.brivonia.wzhxl.model.DiscoverTabBean
import com.melrenia.des.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.NetUtil
import com.melrenia.des.utils.PresenterUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.HashMap
import com.melrenia.des.common.model.VideoPlayDetailBean

private class PageLoadMoreCollector(
    private val model: PageItemsViewModel,
    private val parentPage: Int,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val nestedPage: DiscoverTabBean
) : FlowCollector<LazyListItemInfo?> {

    /**
     * Logs every emission, then starts a load only if none is already running.
     */
    override suspend fun emit(lastVisibleItem: LazyListItemInfo?) {
        LogUtils.logd("loadMoreItems   loading=${model.loadingMore} size=${lastVisibleItem?.size} parentPage=$parentPage  isScrollInProgress=${listState.isScrollInProgress}")
        // Setting loadingMore before launching makes later emissions during the same load skip a
        // second loadItems call; this collector never clears the flag.
        if (!model.loadingMore) {
            model.loadingMore = true
            scope.launch {
                model.loadItems(nestedPage)
            }
        }
    }
}

/**
 * 功能：列表停止滚动后，在 wifi 下自动播放完全可见的视频项
 */
class LoadMoreCollector(private val state: LazyListState,
                        private val items: List<MultiItemEntity>,
                        private val model: MainModel,
                        private val parentPage: Int,
                        private val currentVideoIndex: State<Int>) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onScrollStateChanged(value)
    }

    @SuppressLint("CheckResult")
    private suspend fun onScrollStateChanged(isScrollInProgress: Boolean) {
        //这里可以根据isScrollInProgress: Boolean 控制 自动播放功能 false:停止滚动播放视频
        if (!isScrollInProgress) {
            // Autoplay runs only on Wi-Fi and when the application's isTbsReady is false; every
            // other case falls through to the trailing log.
            if (NetUtil.isWifi(BaseApplication.getApplication()) && !BaseApplication.getApplication()
                            .isTbsReady
            ) {
                // Fully visible means the item's top is not above the viewport start and its
                // bottom does not pass viewportEndOffset: offset 0, size 400 and viewport end 1000
                // qualify, while offset -10 does not. Only the first match is used.
                val fullyVisibleVideo = state.layoutInfo.visibleItemsInfo
                        .firstOrNull {
                            it.offset >= 0 &&
                                    it.offset + it.size <= state.layoutInfo.viewportEndOffset &&
                                    it.contentType == 241
                        }
                val fullyVisibleVideoIndex = fullyVisibleVideo?.index
                // The lazy-list index is used directly on items, so items must line up with the
                // list's indices and hold a RecommendFlowBean there, or the cast throws.
                if (fullyVisibleVideoIndex != null && fullyVisibleVideoIndex >= 0) {
                    val flowItem = items[fullyVisibleVideoIndex] as RecommendFlowBean
                    model.createPlayer()
                    //第一步 获取URL地址
                    if (flowItem.videoUrlBean == null) {
                        // The request always sends retry=1 and adds videoId only when the item has
                        // one.
                        val videoUrlRequest = HashMap<String, String>()
                        videoUrlRequest["retry"] = "1"
                        flowItem.videoId?.let { videoUrlRequest["videoId"] = it}
                        // Playback starts in the success callback after the fetched data is stored
                        // on the item, so the next stop takes the else branch. Failures go to an
                        // empty handler, which leaves the item without a URL and starts no
                        // playback.
                        PresenterUtils.asyncError<VideoPlayDetailBean>(Http.courseService.getVideoPlayUrl(videoUrlRequest)).subscribe({
                            flowItem.videoUrlBean = it.data
                            //第二步缓存播放数据
                            model.startPlay(flowItem, fullyVisibleVideoIndex)
                        }, {})
                    } else {
                        model.startPlay(flowItem, fullyVisibleVideoIndex)
                    }
                } else {
                    // With no fully visible video, the position is reset to -1 and the player is
                    // paused.
                    model.postPosition(-1)
                    model.pausePlayer()
                }
                LogUtils.logd("fullyVisibleVideoIndex  $fullyVisibleVideoIndex  currentVideoIndex=${currentVideoIndex.value} parentPage=$parentPage  isScrollInProgress=${state.isScrollInProgress}")
                // Returning here skips the trailing log, which is reached only while scrolling or
                // when the network conditions block autoplay.
                return
            }
        }
        LogUtils.logd("fullyVisibleVideoIndex=null  currentVideoIndex=${currentVideoIndex.value}  parentPage=$parentPage  isScrollInProgress=${state.isScrollInProgress}")
    }
}
