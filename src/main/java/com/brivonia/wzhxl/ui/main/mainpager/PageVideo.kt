/*
 * Shows a full-screen vertical pager of videos from the model's list, followed by one trailing
 * status page. Several effects watch the pager: the current page, page count and scroll offset
 * each go to a collector object, and a separate effect asks the model to play whichever page is
 * current. Each video page hosts a player view only while it is current and shows its cover image
 * otherwise. Like, collect and speed taps update local Compose state and the item's own fields
 * together, so the change survives when the page is recomposed or scrolled back to.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import androidx.annotation.OptIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

/**
 * The 首页 vertical video feed (`/appHomeVideoPlayerlist`): one video a page, played by the
 * model's list player; a double tap or the heart likes, the star collects, the speed label cycles
 * 1.0x → 1.5x → 2.0x.
 */
@OptIn(UnstableApi::class)
@kotlin.OptIn(ExperimentalFoundationApi::class)
@Composable
fun PageVideo(viewModel: PageVideoModel, mainViewModel: MainModel?, activity: Context, titleHeight: Int, page: Int) {
    val videos = viewModel.getVideoListState()
    LaunchedEffect(Unit) {
        // Fetching only on an empty list keeps the loaded videos and position when the screen is
        // composed again.
        if (videos.isEmpty()) viewModel.getVideoList()
        viewModel.onPageChanged(true)
    }
    // One page past the last video: reaching it loads the next page of the list.
    val pagerState = rememberPagerState { videos.size + 1 }
    val readyPosition = viewModel.getCurrentPageLiveData().observeAsState()
    val uiLoading = remember { mutableStateOf(true) }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { CurrentPageCollector(viewModel)(it) }
    }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.pageCount }
            .collect { PageCountCollector(pagerState, mainViewModel, viewModel, readyPosition, uiLoading)(it) }
    }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPageOffsetFraction }
            .collect { PageOffsetCollector(pagerState, mainViewModel, viewModel, readyPosition, uiLoading)(it) }
    }
    // Keying on videos.size restarts the collector when the list grows. Only indices below the
    // size are played, so the trailing status page never reaches playPage.
    LaunchedEffect(pagerState, videos.size) {
        snapshotFlow { pagerState.currentPage }.collect { if (it < videos.size) viewModel.playPage(it) }
    }
    VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize().background(Color.Black)) { index ->
        val item = videos.getOrNull(index)
        if (item == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The trailing page's text depends only on getCanLoadMore, not on whether a
                // request is running.
                Text(if (viewModel.getCanLoadMore()) "加载中…" else "没有更多了", color = Color.White, fontSize = 14.sp)
            }
        } else {
            VideoPage(viewModel, item, index == pagerState.currentPage)
        }
    }
}

@OptIn(UnstableApi::class)
@kotlin.OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun VideoPage(viewModel: PageVideoModel, item: VideoDetailBean, isCurrent: Boolean) {
    // remember(item) resets these values when the page is given a different item. A reused page
    // would otherwise show the previous video's like, collect or speed state.
    val isLike = remember(item) { mutableIntStateOf(item.isLike.toIntOrZero()) }
    val isCollect = remember(item) { mutableStateOf(item.isUserCollect.toBooleanNonNull()) }
    val speed = remember(item) { mutableStateOf(item.playSpeed) }
    Box(
        Modifier.fillMaxSize().pointerInput(item) {
            // A null playing state counts as playing, so the first tap passes true.
            detectTapGestures(
                onTap = { viewModel.togglePlayback(viewModel.getPlayingState().value != false) },
                onDoubleTap = LikeTapHandler(item, isLike)
            )
        }
    ) {
        if (isCurrent) {
            // Only the current page creates a player view, so at most one player view exists at a
            // time.
            AndroidView(factory = PlayerViewFactory(viewModel, item), modifier = Modifier.fillMaxSize())
        } else {
            GlideImage(model = item.coverPic, contentDescription = "", modifier = Modifier.fillMaxSize())
        }
        Column(
            Modifier.align(Alignment.BottomStart).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(getEmpty(item.title), color = Color.White, fontSize = 16.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(
                    (if (isLike.intValue > 0) "♥ " else "♡ ") + item.likeNum.toIntOrZero(),
                    color = Color.White,
                    modifier = Modifier.noRippleClickable {
                        // Liking works only from 0 and has no unlike. The count text reads
                        // item.likeNum, which is not Compose state, and it still refreshes because
                        // isLike changes in the same callback.
                        if (isLike.intValue == 0) viewModel.like(item.id ?: item.videoId) {
                            isLike.intValue = 1
                            item.isLike = 1
                            item.likeNum = item.likeNum.toIntOrZero() + 1
                        }
                    }
                )
                Text(
                    if (isCollect.value) "★ 已收藏" else "☆ 收藏",
                    color = Color.White,
                    modifier = Modifier.noRippleClickable {
                        // The value sent is the state before the toggle. For example, false is
                        // sent, and after success the star shows collected and isUserCollect
                        // becomes 1.
                        viewModel.collect(item.id ?: item.videoId, isCollect.value) {
                            isCollect.value = !isCollect.value
                            item.isUserCollect = if (isCollect.value) 1 else 0
                            viewModel.setCollected(isCollect.value)
                        }
                    }
                )
                Text(
                    "${speed.value}x",
                    color = Color.White,
                    modifier = Modifier.noRippleClickable {
                        // Exact float matches step 1.0 to 1.5 to 2.0. Any other value, including
                        // 2.0, goes back to 1.0.
                        speed.value = when (speed.value) { 1.0f -> 1.5f; 1.5f -> 2.0f; else -> 1.0f }
                        item.playSpeed = speed.value
                        viewModel.setSpeed(speed.value)
                    }
                )
            }
        }
    }
}
