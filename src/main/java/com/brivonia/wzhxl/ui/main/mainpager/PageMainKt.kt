/*
 * Renders one tab of the main pager and a rotating search-hint bar. PageMain turns many MainModel
 * LiveData streams into Compose state. It builds a pull-to-refresh LazyColumn with a header
 * banner, a spacer, one section per entry of the pager order list and an optional footer. A
 * floating icon and a recommendation dialog are overlaid on the list, and each one is dismissed by
 * posting null back to its LiveData. Scroll-index changes go to LazyListScrollListener.
 * VerticalScrollingText cycles hot-search keywords with a slide animation and opens SearchActivity
 * on tap.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.ui.search.SearchActivity
import com.brivonia.wzhxl.utils.PopDialog
import com.brivonia.wzhxl.utils.iconFlow
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.model.box.HotKeyBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Keep
@Composable
fun PageMain(
    viewModel: MainModel,
    fragmentMain: FragmentActivity,
    sheetState: ModalBottomSheetState,
    popupPositionPref: MutableState<Offset>,
    titleHeight: Int,
    popupPositionPrefSize: MutableState<IntSize>,
    tabItem: HomeMainPageConfigBean
) {
    // Lists default to an empty ArrayList so the page can render before the first value arrives,
    // while single items start as null.
    val coreList by viewModel.homeMainPages.observeAsState(arrayListOf())
    val iconList by viewModel.mainIconList.observeAsState(arrayListOf())
    val bannerList by viewModel.bannerPages.observeAsState(arrayListOf())
    val medationItem by viewModel.medationTime.observeAsState()
    val wzhVideoList by viewModel.videoList.observeAsState(arrayListOf())
    val artcleList by viewModel.articleList.observeAsState(arrayListOf())
    val courseList by viewModel.courseList.observeAsState(arrayListOf())
    val testList by viewModel.getHotTests().observeAsState(arrayListOf())
    val newbieActInfo by viewModel.getNewbieActInfo().observeAsState()
    val bookItem by viewModel.getBookRecom().observeAsState()
    val topList by viewModel.getRecommendTops().observeAsState(arrayListOf())
    // listOrder decides which sections appear and in what order. Its componentName is both the
    // item key and the content type, so two entries sharing a componentName give duplicate keys,
    // which LazyColumn rejects with an exception.
    val listOrder by viewModel.getPagerList().observeAsState(arrayListOf())

    val popFlowBean by viewModel.getRecommendPop().observeAsState()
    val popFlowRecom by viewModel.getRecommendIconPop().observeAsState(null)
    val coroutineScope = rememberCoroutineScope()
    // The refresh flag is read from isRefreshing() at composition time. The onRefresh job runs in
    // the composition's scope, so it is cancelled when PageMain leaves composition.
    val pullRefreshState = rememberPullRefreshState(viewModel.isRefreshing(), onRefresh = {
        coroutineScope.launch {
            viewModel.loadBookData()
        }
    })

    // Survives configuration changes and is updated with the Box's measured width in pixels. The
    // state object itself, not its value, is handed to the sections.
    val iconWidthState = rememberSaveable { mutableStateOf(0f) }
    var iconWidth by iconWidthState
    // remember keeps the same snapshot map across recompositions; only the scroll listener
    // receives it.
    val mapState = remember { mutableStateOf(mutableStateMapOf<Int, Int>()) }
    val listSate = rememberLazyListState()
    // These wrappers let the long-running collector read the latest bookItem and newbieActInfo
    // without restarting its effect.
    val bookItemState = rememberUpdatedState(bookItem)
    val newbieState = rememberUpdatedState(newbieActInfo)
    // rememberLazyListState keeps listSate stable, so this effect starts once.
    // distinctUntilChanged passes on each first-visible index only when it changes, not on every
    // scrolled pixel.
    LaunchedEffect(key1 = listSate) {
        snapshotFlow { listSate.firstVisibleItemIndex }.distinctUntilChanged().collect(LazyListScrollListener(
            Ref.ObjectRef<LazyListState>().apply { element = listSate }, viewModel, mapState, bookItemState, newbieState))
    }
    // Reruns whenever the recommendation popup appears or clears. While it shows, the title alpha
    // is forced to 1. After it clears, a scroll offset of 0 px gives 0f and an offset of 15 px
    // gives 1f.
    LaunchedEffect(key1 = popFlowRecom) {
        if (popFlowRecom != null) {
            viewModel.setTitleAlpha(1f)
        } else {
            val alphas = if (listSate.firstVisibleItemScrollOffset <= 0) {
                0f
            } else {
                1f
            }
            viewModel.setTitleAlpha(alphas)
        }
    }
    // Runs alongside the effect at 108 on the same key; it logs the current path before asking the
    // model to load it.
    LaunchedEffect(key1 = listSate) {
        LogUtils.logd("titleColor LaunchedEffect getIconRightPath  ${viewModel.getIconRightPath()} ")
        viewModel.loadIconRightPath()
    }

    // Putting pullRefresh on the container lets drags from the list reach the refresh state.
    // onGloballyPositioned fires after each layout, so iconWidth follows the box width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState)
            .onGloballyPositioned {
                iconWidth = it.size.width.toFloat()
            }
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            state = listSate,
            verticalArrangement = Arrangement.Top
        ) {
            // The header and the spacer are the first two items, so the section for listOrder[0]
            // sits at list index 2 in firstVisibleItemIndex.
            item {
                HeaderBanners(
                    titleHeight = titleHeight,
                    fragmentMain = fragmentMain,
                    tabItem = tabItem,
                    viewModel = viewModel
                )
            }
            item {
                Spacer(modifier = Modifier.padding(top = 1.dp))
            }

            // PageMainSectionContent returns a function of the item scope and index, which is
            // called at once. Every value is wrapped in rememberUpdatedState so each section reads
            // current data.
            items(
                listOrder.size,
                key = { index -> listOrder[index].componentName },
                contentType = { index -> listOrder[index].componentName }
            ) { index ->
                PageMainSectionContent(
                    viewModel, coroutineScope, sheetState, rememberUpdatedState(listOrder),
                    rememberUpdatedState(coreList), fragmentMain, popupPositionPref, popupPositionPrefSize,
                    rememberUpdatedState(iconList), rememberUpdatedState(medationItem),
                    rememberUpdatedState(bannerList), rememberUpdatedState(topList), iconWidthState,
                    rememberUpdatedState(wzhVideoList), rememberUpdatedState(artcleList),
                    rememberUpdatedState(courseList), Ref.ObjectRef<LazyListState>().apply { element = listSate },
                    titleHeight, rememberUpdatedState(testList), rememberUpdatedState(bookItem),
                    rememberUpdatedState(newbieActInfo)
                )(this, index)
            }
            // The footer item is added only while isHasMore() returns true during composition.
            if (viewModel.isHasMore()) {
                item(contentType = 2222) {
                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .background(
                                color = colorResource(id = R.color.bg_main),
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_5))
                            )
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(vertical = 8.dp),
                            text = "点击加载更多",
                            color = colorResource(id = R.color.main_color),
                            fontSize = dimensionResource(id = R.dimen.sp_14).value.sp
                        )
                    }
                }
            }
        }
        // It is drawn after the list inside the Box, so it paints over the list at the top center.
        PullRefreshIndicator(
            viewModel.isRefreshing(),
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
            contentColor = Color(0xFF01A6FE)
        )
        // The icon's alignment comes from its market config, and both nested values are asserted
        // non-null, so a bean lacking either throws NullPointerException here. Closing it posts
        // null, which removes the icon.
        if (popFlowBean != null) {
            iconFlow(
                fragmentMain,
                popFlowBean!!,
                Modifier.align(popFlowBean!!.marketConfigPopBean!!.alignment!!)
            ) {
                viewModel.getRecommendPop().postValue(null)
            }
        }
        // Both callbacks clear the same LiveData. Either action therefore dismisses the dialog
        // and, through the effect at 112, restores the scroll-based title alpha.
        if (popFlowRecom != null) {
            PopDialog(
                popFlowRecom != null,
                popFlowRecom,
                fragmentMain, {
                    viewModel.getRecommendIconPop().postValue(null)
                }, {
                    viewModel.getRecommendIconPop().postValue(null)
                })
        }
    }

}
// 动画效果竖向滚动文本
@Composable
fun VerticalScrollingText(texts: List<HotKeyBean>?, delayMillis: Long = 2000, activity: Context?) {

    // A null or empty list renders nothing, and none of the state below is created.
    if (texts?.isNotEmpty() == true) {

        var currentIndex by remember { mutableStateOf(0) }

        // Set false during the downward reset so the Text is removed from composition while it
        // moves.
        var visibility by remember { mutableStateOf(true) }

        // Switches between 1000 ms for visible slides and 300 ms for the hidden reset.
        var animationDurationMillis by remember { mutableStateOf(1000) }

        // Target offset in pixels; animatedOffset tweens toward it.
        var offset by remember { mutableStateOf(0f) }
        // Starts at the first keyword; the loop advances it only for more than two entries.
        var text by remember { mutableStateOf(getEmpty(texts[0].keyword)) }
        // Each change to offset or duration starts a new tween from the current animated value.
        val animatedOffset by animateFloatAsState(
            targetValue = offset,
            animationSpec = TweenSpec(animationDurationMillis)
        )
        if (texts.size > 2) {
            val density = LocalDensity.current
            // Keyed on Unit, so the loop starts once and runs until the composable leaves
            // composition. With delayMillis 2000, each keyword after the first takes 300 + 1000 +
            // 2000 + 1000 = 4300 ms: the hidden reset, the slide into place, the rest, then the
            // slide up.
            LaunchedEffect(Unit) {
                delay(delayMillis)

                // A negative offset moves the text upward by the full 36 dp box height.
                offset = -with(density) { 36.dp.toPx() }
                delay(animationDurationMillis.toLong())
                while (true) {
                    // The index is advanced before use. With 5 keywords it shows 1, 2, 3, 4, 0, so
                    // entry 0 appears again only after a full cycle.
                    currentIndex = (currentIndex + 1) % texts.size
                    if (currentIndex < texts.size) text =
                        getEmpty(texts[currentIndex].keyword)
                    visibility = false
                    animationDurationMillis = 300
                    // A positive offset places the new keyword below its resting spot, so the next
                    // visible slide moves it upward into place.
                    offset = with(density) { 36.dp.toPx() }

                    delay(animationDurationMillis.toLong())
                    visibility = true
                    animationDurationMillis = 1000
                    offset = with(density) { 0.dp.toPx() }

                    delay(animationDurationMillis.toLong())

                    delay(delayMillis)
                    offset = -with(density) { 36.dp.toPx() }
                    // animationDurationMillis is 1000 here, so this waits for the upward slide to
                    // finish before the next swap.
                    delay(animationDurationMillis.toLong())
                }
            }
        }
        // The box height equals the 36 dp slide distance used by the loop.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .noRippleClickable {
                    // The Intent is built even when activity is null. The safe call then skips
                    // startActivity, but the log event at 288 still fires.
                    val intent = Intent(activity, SearchActivity::class.java)
                    // The keyword extra is left out when the text equals the fixed hint string,
                    // while aggType is always sent as "1,2,6".
                    if (text != "搜索课程/测评/咨询师…") {
                        intent.putExtra("keyword", text)
                    }
                    intent.putExtra(
                        "aggType",
                        "1,2,6"
                    )
                    activity?.startActivity(
                        intent

                    )
                    UpLogHelper.logEvent(
                        "preset_search_click",
                        "搜索栏_点击"
                    )
                }, contentAlignment = Alignment.Center
        ) {

            if (visibility) {
                // The animated pixel offset is converted back to dp with the current density.
                var textModifier = Modifier
                    .offset(y = with(LocalDensity.current) { animatedOffset.toDp() })
                    .fillMaxWidth()
                Text(
                    modifier = textModifier,
                    text = text,
                    color = colorResource(id = R.color.text_main),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
            }
        }

    }
}
