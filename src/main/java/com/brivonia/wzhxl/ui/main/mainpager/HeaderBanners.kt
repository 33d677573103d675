/*
 * Draws the recommend page's head from MainModel.bannerPages: a spacer for the title bar, then a
 * banner pager only when the list is non-empty. The auto-scroll effect and the page content
 * builder share the latest banner list, the pager state and a touch flag.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import kotlin.jvm.internal.Ref

/**
 * The head of the recommend page: room for the title bar, then the server's banners in a pager
 * that turns every 3 s (a touch holds it for one turn).
 */
@Composable
fun HeaderBanners(titleHeight: Int, fragmentMain: FragmentActivity, tabItem: HomeMainPageConfigBean, viewModel: MainModel) {
    // The spacer comes before the empty check, so the title bar keeps its room even when no
    // banners show.
    Spacer(Modifier.height(pxToDp(titleHeight.toFloat())))
    val banners = viewModel.bannerPages.observeAsState(arrayListOf())
    // rememberUpdatedState lets the running auto-scroll read the newest list without being
    // restarted.
    val bannerList = rememberUpdatedState<List<HomeMainPageBean>>(banners.value.orEmpty())
    if (bannerList.value.isEmpty()) return
    val pagerState = rememberPagerState(pageCount = BannerPageCount(bannerList))
    // The ref is pointed at the current pager state on each recomposition, so BannerAutoScroll
    // reaches the live state.
    val pagerRef = remember { Ref.ObjectRef<PagerState>() }.apply { element = pagerState }
    val isTouched = remember { mutableStateOf(false) }
    // Keyed on the list size: a new count cancels the old loop and starts another, while an update
    // of the same size keeps it running.
    LaunchedEffect(bannerList.value.size) { BannerAutoScroll(pagerRef, bannerList, isTouched).start() }
    val content = BannerPageContent(bannerList, fragmentMain)
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).aspectRatio(343f / 120f)
    ) { page -> content(this, page) }
}
