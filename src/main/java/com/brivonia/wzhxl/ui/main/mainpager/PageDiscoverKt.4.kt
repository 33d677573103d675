package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import android.content.Intent
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.util.UnstableApi
import com.brivonia.login_ali.setting.GeneralSettingActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.DiscoverTabBean
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.ui.search.SearchActivity
import com.brivonia.wzhxl.utils.iconFlow
import com.brivonia.wzhxl.utils.PopDialog
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@OptIn(UnstableApi::class)
@kotlin.OptIn(ExperimentalLayoutApi::class)
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
@UnstableApi
fun PageDiscover(viewModel: MainModel, context: Context?, parentPage: Int, titleHeight: Int, dialogHeight: Int, tabItem: HomeMainPageConfigBean) {
    val columnScrollState = rememberScrollState()

    // Keyed on parentPage, so the scroll mirror, the measured header height and the child-top flag
    // all reset when the parent page changes.
    val firstHeight = rememberSaveable(parentPage) { mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    val firstHeightTotal = rememberSaveable(parentPage) { mutableStateOf(0) }
    val isChildTop = rememberSaveable(parentPage) { mutableStateOf(true) }

    // Mirrors the column's scroll offset into firstHeight so the connection and the child lists
    // can compare it with firstHeightTotal.
    LaunchedEffect(columnScrollState) {
        snapshotFlow { columnScrollState.value }
            .collect {
                firstHeight.value = it
            }
    }

    // The outer column takes the scroll until the header has scrolled away; after that the child list scrolls.
    val parentNestedScrollConnection = remember {
        object : NestedScrollConnection {
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                LogUtils.logd("loadMoreItems parent onPostFling   consumed=${consumed.y} available=${available.y} firstHeight=${firstHeight.value} firstHeightTotal=${firstHeightTotal.value} ")
                return super.onPostFling(consumed, available)
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: androidx.compose.ui.input.nestedscroll.NestedScrollSource): Offset {
                LogUtils.logd("loadMoreItems parent onPostScroll   consumed=${consumed.y} available=${available.y} firstHeight=${firstHeight.value} firstHeightTotal=${firstHeightTotal.value} ")
                return super.onPostScroll(consumed, available, source)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                LogUtils.logd("loadMoreItems parent onPreFling   delta=${available.y} firstHeight=${firstHeight.value} firstHeightTotal=${firstHeightTotal.value} ")
                // Same condition as onPreScroll. Velocity.Zero leaves the fling to the child list;
                // returning the full velocity means the child gets none.
                return if (firstHeight.value >= firstHeightTotal.value && !isChildTop.value) {
                    Velocity.Zero
                } else {
                    available
                }
            }

            override fun onPreScroll(available: Offset, source: androidx.compose.ui.input.nestedscroll.NestedScrollSource): Offset {
                LogUtils.logd("loadMoreItems parent onPreScroll   delta=${available.y} firstHeight=${firstHeight.value} firstHeightTotal=${firstHeightTotal.value} isChildTop=${isChildTop.value}")
                // Once the header has scrolled away (scroll value at least the search bar's pixel
                // height) and the child list is not at its top, the parent claims nothing and the
                // child list scrolls. Otherwise the outer column scrolls first.
                return if (firstHeight.value >= firstHeightTotal.value && !isChildTop.value) {
                    Offset.Zero
                } else {
                    // A drag delta is positive when the finger moves down, while the scroll value
                    // grows upward, so the sign is flipped before it reaches the column.
                    columnScrollState.dispatchRawDelta(-available.y)
                    LogUtils.logd("loadMoreItems parent onPreScroll  available")
                    // 消费掉多余的位移
                    if (firstHeight.value == 0) {
                        Offset.Zero
                    } else {
                        available
                    }
                }
            }
        }
    }

    // tabs!! throws when the bean has no tab list. The list is copied once; remember has no key,
    // so later changes to tabItem.tabs do not reach it.
    val nestedTabs: SnapshotStateList<DiscoverTabBean>? = remember { mutableStateListOf<DiscoverTabBean>().also { list -> list.addAll(tabItem.tabs!!) } }

    // With this setting off, the tabs are replaced by a prompt that opens the settings screen.
    if (viewModel.isPushOwnEnabled()) {
        if (!nestedTabs.isNullOrEmpty()) {
            var parentSize by remember(parentPage) { mutableStateOf(IntSize.Zero) }
            // pageCount is a lambda, so the pager follows the size of the state list.
            val nestedPagerState = rememberPagerState(pageCount = { nestedTabs!!.size })
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(columnScrollState)
                        .nestedScroll(connection = parentNestedScrollConnection)
                        .onGloballyPositioned {
                            // The pager height comes from this size, so on the first frame the
                            // pager is 0 tall until layout reports the real height.
                            parentSize = it.size
                            LogUtils.logd("loadMoreItems parent onGloballyPositioned   height=${parentSize.height}  ")
                        }
                ) {
                    // Reserves the titleHeight pixels taken by the title bar, so the search bar
                    // starts below it.
                    Spacer(
                        modifier = Modifier.height(pxToDp(titleHeight.toFloat()))
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(49.dp)
                            .onGloballyPositioned {
                                // Pixel height of the search bar block, the scroll distance after
                                // which the child list takes over. It stays 0 until the first
                                // layout pass.
                                firstHeightTotal.value = it.size.height
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 13.dp)
                        ) {
                            Row(
                                modifier = Modifier
                                    .clip(MaterialTheme.shapes.extraLarge)
                                    .fillMaxWidth()
                                    .background(color = Color(0xFFF8F8FA))
                                    .height(36.dp)
                                    .noRippleClickable {
                                        val i = Intent(context, SearchActivity::class.java)
                                        i.putExtra("aggType", "1,2,6")
                                        // startActivity is skipped when context is null.
                                        context?.startActivity(i)
                                        val upData = UpPropertyBean().apply {
                                            menuenter = tabItem.name
                                        }
                                        // Reports the search tap with the tab's name as the menu
                                        // entry.
                                        UpLogHelper.upEvent("preset_search_click", "搜索栏_点击", upData)
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource( R.mipmap.ic_home_search),
                                    contentDescription = "搜索按钮",
                                    modifier = Modifier.padding(start=16.dp, top=0.dp, end=10.dp, bottom=0.dp)
                                )
                                val hotKeys by viewModel.getHotKeys().observeAsState()
                                // The hot keys come from LiveData and are null until the first
                                // value arrives.
                                VerticalScrollingText(hotKeys, 3000L, context)
                            }
                        }
                    }
                    // firstHeightTotal is the pixel height of the 49.dp search column, so after it
                    // is measured it cancels the 49.dp. The block is then dialogHeight -
                    // titleHeight pixels tall: dialogHeight 2000 and titleHeight 200 give 1800 px.
                    // Before that measurement firstHeightTotal is 0 and the block is 49.dp
                    // shorter.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(pxToDp(dialogHeight - titleHeight.toFloat() + firstHeightTotal.value.toFloat()) - 49.dp)
                    ) {
                        Divider(color = Color(0xFFECEEEF), thickness = 0.5.dp)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 13.dp, bottom = 8.dp),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // Popup state lives in this Row, so it is lost if the Row leaves
                            // composition.
                            var showPopup by remember { mutableStateOf(false) }
                            var popupPosition by remember { mutableStateOf(Offset.Zero) }
                            // Shared by the tab taps and the popup, so both can scroll the row to
                            // the selected tab.
                            val listRowTabState = rememberLazyListState()
                            LazyRow(
                                modifier = Modifier.weight(1f),
                                state = listRowTabState,
                                contentPadding = PaddingValues(start = 16.dp, end = 7.dp),
                                horizontalArrangement = Arrangement.spacedBy(20.dp),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                items(nestedTabs!!.size) {
                                    val item = nestedTabs[it]
                                    // Reads currentPage, so tab colours follow the pager whenever
                                    // the page changes.
                                    val isSelected = nestedPagerState.currentPage == it
                                    Box(
                                        modifier = Modifier
                                            .heightIn(min = 28.dp)
                                            .noRippleClickable {
                                                // animateScrollToPage suspends until the page
                                                // animation ends, so the tab row scrolls to the
                                                // tapped tab only after the page has settled.
                                                coroutineScope.launch {
                                                    nestedPagerState.animateScrollToPage(it)
                                                    listRowTabState.animateScrollToItem(it)
                                                }
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = item.name.getEmpty(),
                                            color = if (isSelected) Color(0xFF01A6FE) else Color(0xFF656A73),
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.Medium,
                                        )
                                    }

                                }
                            }
                            Image(
                                painter = painterResource(R.mipmap.ic_discover_more),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 10.dp, end = 16.dp, bottom = 2.dp)
                                    .noRippleClickable {
                                        showPopup = true
                                    }
                                    .onGloballyPositioned {
                                        // Only the window position is kept. Its y places the popup
                                        // panel level with the more icon.
                                        val positionInWindow = it.positionInWindow()
                                        it.positionInParent()
                                        it.positionInRoot()
                                        it.boundsInWindow()
                                        popupPosition = positionInWindow
                                    }
                            )
                            if (showPopup) {
                                // usePlatformDefaultWidth = false lets the dialog content span the
                                // full width, so the panel can line up with the icon.
                                Dialog(
                                    onDismissRequest = { showPopup = false },
                                    properties = DialogProperties(usePlatformDefaultWidth = false)
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(0.dp)
                                            .noRippleClickable {
                                                // A tap anywhere on the full-screen backdrop
                                                // dismisses the popup.
                                                showPopup = false
                                            }
                                    ) {
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .offset(x = 0.dp, y = pxToDp(popupPosition.y))
                                                .padding(horizontal = 16.dp),
                                            horizontalAlignment = Alignment.End
                                        ) {
                                            Image(
                                                painter = painterResource(R.mipmap.ic_discover_title_arrow),
                                                contentDescription = "",
                                                modifier = Modifier.padding(end = 8.dp)
                                            )
                                            FlowRow(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(Color.White, RoundedCornerShape(8.dp))
                                                    .padding(horizontal = 14.dp, vertical = 16.dp),
                                                horizontalArrangement = Arrangement.spacedBy(9.dp),
                                                verticalArrangement = Arrangement.spacedBy(12.dp)
                                            ) {
                                                // Lists every tab, including those scrolled out of
                                                // the row, and marks the current page.
                                                nestedTabs!!.forEachIndexed { index, bean ->
                                                    val isSelected = nestedPagerState.currentPage == index
                                                    Box(
                                                        modifier = Modifier
                                                            .heightIn(min = 28.dp)
                                                            .background(
                                                                color = Color(if (isSelected) 0xFFEAF8FF else 0xFFF2F4F5),
                                                                shape = MaterialTheme.shapes.extraLarge
                                                            )
                                                            .border(
                                                                width = if (isSelected) 0.5.dp else 0.dp,
                                                                color = if (isSelected) Color(0xFF5DCAFE) else Color.Transparent,
                                                                shape = MaterialTheme.shapes.extraLarge
                                                            )
                                                            .noRippleClickable {
                                                                // The popup closes first. Then the pager and the tab
                                                                // row jump to the chosen index without animating.
                                                                showPopup = false
                                                                coroutineScope.launch {
                                                                    nestedPagerState.scrollToPage(index)
                                                                    listRowTabState.scrollToItem(index)
                                                                }
                                                            },
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        Text(
                                                            text = bean.name.getEmpty(),
                                                            modifier = Modifier.padding(horizontal = 10.dp),
                                                            color = if (isSelected) Color(0xFF01A6FE) else Color(0xFF656A73),
                                                            fontSize = 13.sp,
                                                            fontWeight = FontWeight.Medium,
                                                            lineHeight = 13.sp,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Logs each page change once. distinctUntilChanged drops repeats of the
                        // same page.
                        LaunchedEffect(nestedPagerState) {
                            snapshotFlow { nestedPagerState.currentPage }
                                .distinctUntilChanged()
                                .collectLatest { page ->
                                    LogUtils.logd("loadMoreItems nested page=$page name=${nestedTabs?.getOrNull(page)?.name}")
                                }
                        }
                        // The pager is as tall as the outer column's viewport, so once the header
                        // scrolls away a child list fills the screen. Swiping is off, so pages
                        // change only through the tab row or the popup. Each child list gets the
                        // shared scroll state and flags that the parent connection reads.
                        HorizontalPager(
                            state = nestedPagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(pxToDp(parentSize.height.toFloat())),
                            verticalAlignment = Alignment.Top,
                            userScrollEnabled = false
                        ) { page ->
                            LazyColumnWithLoadMore(
                                page,
                                nestedTabs?.get(page),
                                viewModel,
                                context,
                                firstHeight,
                                firstHeightTotal,
                                isChildTop,
                                columnScrollState
                            )
                        }
                    }
                }
                // floatPop, its marketConfigPopBean and the alignment must all be non-null here,
                // or the !! calls throw.
                val floatPop by viewModel.getFloatPop().observeAsState()
                if (floatPop != null) {
                    iconFlow(
                        context,
                        floatPop!!,
                        Modifier.align(floatPop!!.marketConfigPopBean!!.alignment!!)
                    ) {
                        // Dismissing clears the LiveData, so the float view leaves on the next
                        // recomposition.
                        viewModel.getFloatPop().postValue(null)
                    }
                }
                val dialogPop by viewModel.getDialogPop().observeAsState()
                // Keyed on Unit, so the pop request runs each time this branch enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.reqPop("/appFlow")
                }
                if (dialogPop != null) {
                    // Inside this if the first argument is always true. Both callbacks clear the
                    // LiveData, which removes the dialog.
                    PopDialog(
                        dialogPop != null,
                        dialogPop,
                        context,
                        { viewModel.getDialogPop().postValue(null) },
                        { viewModel.getDialogPop().postValue(null) }
                    )
                }
            }
        } else {
            // Shown when the tab list is empty.
            Text("没有更多数据")
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = pxToDp(titleHeight.toFloat())),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(
                color = Color(0xFFECEEEF),// 分割线颜色
                thickness = 0.5.dp       // 线条粗细
            )
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_discover_nodata),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 8.dp),
                )
                Box(
                    modifier = Modifier
                        .heightIn(min = 36.dp)
                        .padding(start = 22.dp, end = 22.dp)
                        .background(
                            color = Color(0xFF1F2229),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .noRippleClickable {
                            // With a null context the tap does nothing.
                            context?.startActivity(
                                Intent(
                                    context,
                                    GeneralSettingActivity::class.java
                                )
                            )
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        modifier = Modifier.padding(start = 22.dp, end = 22.dp),
                        text = "点击开启个性推荐",
                        color = Color.White,
                        fontSize = 16.sp,

                        )
                }
            }
        }
    }
}
