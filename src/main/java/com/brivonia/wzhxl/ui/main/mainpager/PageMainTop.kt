/*
 * Renders a home-page ranking section from one list of RecommendTopBean: a header row, a
 * horizontal strip of tabs and a pager of ranking cards. itemTop owns the PagerState and the
 * LazyListState. It watches the pager's current page and passes it to TopTabScrollAction, so the
 * tab strip follows swipes. Taps on the header and on tabs go to TopPageClickAction and
 * TopItemContent, which get the same pager state. topListPagerData draws one card per entry with
 * its sub-items. Each tap there is handed to a click action object along with source and the
 * tapped bean. Pager pages and tabs are both counted from toplist.size, so tab i and page i refer
 * to the same entry.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import com.brivonia.wzhxl.model.RecommendTopListItemBean
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.getEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 列表
 */
@Composable
fun itemTop(
    toplist: List<RecommendTopBean>,
    coroutineScope: CoroutineScope,
    iconWidth: Float,
    context: Context?,
    source: Int = 0,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // The page count is read lazily from toplist.size, so the pager follows changes in list
        // size across recompositions. An empty list gives zero pages.
        val topListPagerState = rememberPagerState(pageCount = { toplist.size })
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .noRippleClickable {
                    // The click builds a TopPageClickAction from the pager state, wrapped in a
                    // Ref.ObjectRef holder, and the list. Invoking it gives a suspend block, which
                    // is launched in the caller's scope so the work runs outside composition.
                    coroutineScope.launch(block = TopPageClickAction(
                        Ref.ObjectRef<PagerState>().apply { element = topListPagerState }, toplist
                    )())
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_title_top),
                contentDescription = "",
                modifier = Modifier.padding(start = 16.dp)
            )
            Text(
                text = "每日更新",
                modifier = Modifier.padding(start = 8.dp, top = 2.dp),
                color = Color(0xFF999DA6),
                fontSize = 12.sp,
                lineHeight = 12.sp,
            )
        }
        // This is the tab strip's own scroll state, kept separate from the pager state. The effect
        // below moves it whenever the current page changes.
        val listState = rememberLazyListState()
        // 页面切换时同步顶部 Tab 列表
        LaunchedEffect(topListPagerState) {
            // collectLatest cancels the previous block if it is still suspended when a new page
            // arrives. So after a fast swipe from page 0 to page 2, the strip ends up handling
            // page 2.
            snapshotFlow { topListPagerState.currentPage } // 会把页面滚动 snapshot 化
                .distinctUntilChanged() // 过滤连续相同值，避免无变化则重复更新
                .collectLatest { currentPage ->
                    TopTabScrollAction(toplist, Ref.ObjectRef<LazyListState>().apply { element = listState })(currentPage)
                }
        }
        // There is one tab per toplist entry, so tab index i here is the same as pager page i.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            content = {
                items(toplist.size) { index ->
                    with(TopItemContent(toplist, coroutineScope,
                        Ref.ObjectRef<PagerState>().apply { element = topListPagerState })) {
                        // TopItemContent is built with the shared pager state, so a tab can act on
                        // the pager. invoke(index) is called once per tab with that tab's index.
                        invoke(index)
                    }
                }
            },
        )
        // The pager is skipped for an empty list, so neither the card area nor its top padding
        // appears.
        if (toplist.isNotEmpty()) {
            topListPagerData(
                topListPagerState,
                iconWidth,
                toplist,
                source,
                context
            )
        }
    }
}

/**
 * 首页榜单图片
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun topListPagerData(
    topPagerState: PagerState,
    iconWidth: Float,
    toplist: List<RecommendTopBean>,
    source: Int,
    context: Context?
) {
    // The page width is pxToDp(iconWidth) scaled by 260/375 and then capped at 260.dp below. For
    // example, 300.dp gives 208.dp, 375.dp gives 260.dp, and 450.dp gives 312.dp, which is capped
    // to 260.dp.
    val width = pxToDp(iconWidth) * (260f / 375f)

    // Each page has a fixed width instead of filling the pager. With 11.dp spacing, more than one
    // card can show at once whenever the pager is wider than a page.
    HorizontalPager(
        state = topPagerState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 15.dp,
                bottom = if (source == 0) {
                    0.dp
                } else {
                    16.dp
                }
            ),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        pageSize = PageSize.Fixed(width.coerceAtMost(260.dp)),
        pageSpacing = 11.dp,
        verticalAlignment = Alignment.Top,
    ) { page ->
        if (toplist.isNotEmpty()) {
            // page is always within 0 until toplist.size, because the pager state's pageCount is
            // this same list's size.
            val item = toplist[page]
            // Every entry needs a non-null itemTheme. Its borderColor, bColorStart, bColorEnd and
            // gridColor must also be non-null, plus buttonColor and buttonTextColor when source is
            // 0. Otherwise drawing the card throws a NullPointerException.
            val itemTheme = item.itemTheme!!
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(0.5.dp, itemTheme.borderColor!!, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                itemTheme.bColorStart!!,
                                itemTheme.bColorEnd!!
                            )
                        ), RoundedCornerShape(8.dp)
                    ).noRippleClickable {
                        // Tapping the card background reports the whole entry to TopListItemClick,
                        // together with the current source.
                        TopListItemClick(source, Ref.ObjectRef<RecommendTopBean>().apply { element = item })()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The decorative image is drawn first in the Box, so the column of rows below sits
                // on top of it. It is tinted per entry with gridColor.
                Image(
                    painter = painterResource(R.mipmap.ic_main_rank_bg),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(itemTheme.gridColor!!)
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null list renders no rows, leaving only the button or the spacer. The
                    // first row gets 15.dp of top padding and each later row gets 9.dp.
                    item.list?.forEachIndexed { index, listItem ->
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = 15.dp,
                                    top = if (index == 0) 15.dp else 9.dp,
                                    end = 22.dp
                                )
                                .noRippleClickable {
                                    // Row taps do nothing when context is null. Otherwise
                                    // PageMainTopListClick receives the tapped sub-item, the
                                    // source, the parent entry and the context.
                                    context?.let {
                                        PageMainTopListClick(Ref.ObjectRef<RecommendTopListItemBean?>().apply { element = listItem },
                                            source, Ref.ObjectRef<RecommendTopBean>().apply { element = item }, it)()
                                    }
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The cover is loaded by Glide into a cropped, rounded 44×60.dp
                                // slot, with ic_placeholder shown while it loads.
                                GlideImage(
                                    model = listItem.loadImg,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .width(44.dp)
                                        .height(60.dp)
                                        .padding(start = 2.dp)
                                        .clip(RoundedCornerShape(4.dp)),
                                    contentScale = ContentScale.Crop,
                                    loading = placeholder(R.mipmap.ic_placeholder)
                                )
                                // resImg is drawn after the cover in the same TopStart Box, so it
                                // overlays the cover's top-left corner. It must be a valid
                                // drawable resource id.
                                Image(
                                    painter = painterResource(listItem.resImg),
                                    contentDescription = "",
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .height(60.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Name, reason and text each stay on one line and are ellipsized.
                                // The column's height is fixed at 60.dp to match the cover, and it
                                // centres them vertically.
                                Text(
                                    text = getEmpty(listItem.name),
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    color = colorResource(R.color.text_main),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start,
                                    lineHeight = 14.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // The recommendation line appears only when the reason is
                                // non-empty, so rows without one show two text lines instead of
                                // three.
                                if (listItem.recommendReason.isNullOrEmpty().not()) {
                                    Text(
                                        text = "推荐理由：${getEmpty(listItem.recommendReason)}",
                                        modifier = Modifier.padding(bottom = 7.dp),
                                        color = Color(0xFF656A73),
                                        fontSize = 11.sp,
                                        textAlign = TextAlign.Start,
                                        lineHeight = 11.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                                Text(
                                    text = getEmpty(listItem.text),
                                    color = Color(0xFF999DA6),
                                    fontSize = 11.sp,
                                    textAlign = TextAlign.Start,
                                    lineHeight = 11.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                    // Only source 0 shows the "查看更多" button. Every other source ends the card with
                    // a 16.dp spacer instead.
                    if (source == 0) {
                        Box(
                            modifier = Modifier.padding(
                                start = 18.dp,
                                top = 16.dp,
                                end = 18.dp,
                                bottom = 16.dp
                            ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(28.dp)
                                    .background(
                                        itemTheme.buttonColor!!,
                                        shape = MaterialTheme.shapes.extraLarge
                                    )
                                    .noRippleClickable {
                                        // The button reports the whole entry through
                                        // PageMainTopListTitleClick, a separate handler from the
                                        // card-background tap.
                                        PageMainTopListTitleClick(source, Ref.ObjectRef<RecommendTopBean>().apply { element = item })()
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "查看更多",
                                    color = itemTheme.buttonTextColor!!,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 12.sp,
                                )
                            }
                        }
                    } else {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
