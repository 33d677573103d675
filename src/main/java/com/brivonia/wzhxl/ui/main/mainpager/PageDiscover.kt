/*
 * Builds a discovery feed screen in Compose: PageDiscover lays out a search bar, a tab row and a
 * horizontal pager inside one vertically scrolling column, and each pager page is a
 * LazyColumnWithLoadMore list of recommendation rows. PageDiscover owns three states that every
 * page shares: the outer scroll offset as last collected, the search bar's measured height, and a
 * flag for the inner list being at its top. Two nested scroll connections read these states to
 * decide whether the column or the list takes a drag. Each page loads its data through its own
 * PageItemsViewModel, starts loads from its layout info, and posts the row it treats as current to
 * MainModel.pagePosition; itemVideo compares against that value to decide where to mount a player.
 * The row composables pass each tap to onFlowItemClick first and route it themselves only when
 * that returns true.
 */
@file:kotlin.OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.State
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivonia.wzhxl.utils.loadingUI
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import com.brivonia.wzhxl.model.DiscoverTabBean
import com.melrenia.des.utils.LogUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.utils.mainOpenMiniprogram
import com.melrenia.des.common.uplog.UpLogHelper
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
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
import com.brivonia.wzhxl.utils.ComposeUtil
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.graphics.Brush

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import android.content.Intent
import androidx.annotation.OptIn
import androidx.compose.foundation.border
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.brivonia.login_ali.setting.GeneralSettingActivity
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.ui.search.SearchActivity
import com.brivonia.wzhxl.utils.iconFlow
import com.brivonia.wzhxl.utils.PopDialog
import com.melrenia.des.common.uplog.UpPropertyBean
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows one tab's feed: a pull-to-refresh LazyColumn of PageItemsViewModel items followed by a
 * footer row. A nested scroll connection hands drags between this list and PageDiscover's outer
 * column. parentPage is the pager's page index, so it keys both the view model and the connection.
 * firstHeight, firstHeightTotal and isChildTop are the same state objects that every page
 * receives. parentlistState is the outer column's scroll state, which this list moves directly
 * once it sits at its top.
 */
@Composable
@UnstableApi
@ExperimentalMaterialApi
fun LazyColumnWithLoadMore(
    parentPage: Int,
    nestedPage: DiscoverTabBean?,
    viewModel: MainModel,
    activity: Context?,
    firstHeight: MutableState<Int>,
    firstHeightTotal: MutableState<Int>,
    isChildTop: MutableState<Boolean>,
    parentlistState: ScrollState
) {
    val listState = rememberLazyListState()
    // Loads are launched in this scope rather than inside the collectors, so the flows keep
    // collecting while a load runs; the scope is cancelled when this page leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Each page index gets its own instance under this key, so every page keeps a separate item
    // list and separate loading flags in the store that viewModel() uses.
    val viewModelKey = "PageViewModel-$parentPage"
    // A new factory is created on every recomposition, but viewModel() uses it only when no
    // instance exists yet under the key.
    val pageViewModelFactory = PageViewModelFactory(parentPage)
    val pageItemsViewModel: PageItemsViewModel = viewModel(
        key = viewModelKey,
        factory = pageViewModelFactory
    )
    // The list is read straight from the view model, so the count and lookups in the lambdas below
    // always see its current contents.
    val items = pageItemsViewModel.items
    // The value is -1 until MainModel posts something, so no row index matches it and no player is
    // mounted.
    val currentVideoIndex = viewModel.pagePosition.observeAsState(-1)

    // The connection is rebuilt only when the page index changes. It captures listState and the
    // shared states and reads them on each event, not when it is created.
    val childNestedScrollConnection = remember(parentPage) {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): androidx.compose.ui.geometry.Offset {
                LogUtils.logd("loadMoreItems child onPreScroll   available=" + available.y + " firstHeight=" + firstHeight.value + " firstHeightTotal=" + firstHeightTotal.value + " ")
                // firstHeight is the outer scroll offset as last collected and firstHeightTotal is
                // the search bar's height in pixels. While the first is smaller, whatever the
                // outer connection left passes on to the LazyColumn's own scrolling.
                if (firstHeight.value < firstHeightTotal.value) {
                    // 父页面未滚动到位，子页面不消费滚动事件
                    return androidx.compose.ui.geometry.Offset.Zero
                } else if (available.y > 0) {

                    // A positive y is a drag that moves content down, toward the list's start. The
                    // list counts as at its top only when item 0 is first with offset 0; item 0 at
                    // offset 12 does not count.
                    isChildTop.value = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0

                    LogUtils.logd("loadMoreItems  child onPreScroll  isChildTop=" + isChildTop.value + "  firstVisibleItemIndex=" + listState.firstVisibleItemIndex + " parentPage=" + parentPage)
                    if (isChildTop.value) {
                        // 子列表已到顶部，下拉时改为滚动父页面
                        parentlistState.dispatchRawDelta(-available.y)
                        // The flag is cleared right after the hand-off. On later events the outer
                        // connection then decides by firstHeight alone, which drops below
                        // firstHeightTotal once the collector sees the column move.
                        isChildTop.value =
                            false
                        // Zero reports nothing consumed here, even though the outer column has
                        // just moved by this delta.
                        return androidx.compose.ui.geometry.Offset.Zero
                    }
                }
                // In every other case this connection scrolls the list itself and reports the
                // whole delta as consumed, so the LazyColumn's own drag handling gets nothing. The
                // negation turns a drag into a scroll amount: dragging up by 30 px (y = -30)
                // scrolls the list forward by 30.
                listState.dispatchRawDelta(-available.y)
                return available
            }
        }
    }

    // Watches the second-to-last visible row and starts a non-refresh load once that row is the
    // last data item or later. The footer is the row after it. Example: with 20 items and rows 16
    // to 20 visible (20 is the footer), the sublist holds row 19, and 19 >= 19 starts a load if
    // hasMore is set and the model is neither loading more nor refreshing.
    LaunchedEffect(listState) {
        snapshotFlow {
            loadMoreTrigger(listState)
        }.filter { visibleItems ->
                val lastKey = visibleItems.lastOrNull()?.index ?: return@filter false
                // start is used only in the log below and plays no part in the decision.
                val start = maxOf(0, lastKey - items.size)
                LogUtils.logd("scroll page: ${lastKey - items.size}    -----  $start item")
                // These reads sit outside the snapshotFlow block, so a change to hasMore or the
                // loading flags alone does not re-run this check. Only a layout change that
                // produces a different sublist does.
                pageItemsViewModel.hasMore
                    && lastKey >= items.size - 1
                    && !pageItemsViewModel.loadingMore
                    && !pageItemsViewModel.refreshing
            }
            .distinctUntilChanged()
            .collect {
                // The load is launched rather than awaited, so collect is free at once. The
                // loadingMore check above is evaluated only when the next emission arrives.
                coroutineScope.launch {
                    pageItemsViewModel.loadItems(nestedPage, isRefresh = false)
                }
            }
    }

    // Tracks the first visible row and its pixel offset, and posts the row one above it as
    // MainModel's current position.
    LaunchedEffect(listState) {

        snapshotFlow {
            visibleIndexTrigger(listState)
        }.distinctUntilChanged()
            .collect { pair ->
                val realIndex = pair.first - 1

                // Example: first visible row 4 gives realIndex 3, which is posted if MainModel
                // does not already hold 3. The offset is part of the pair, so every scroll step
                // emits, and this comparison keeps repeated values from being posted.
                if (currentVideoIndex.value != realIndex) {
                    LogUtils.logd(
                        "realIndex=" + realIndex + "  parentPage=" + parentPage
                                + " offset=" + pair.second + "  " + items.getOrNull(pair.first)
                    )
                    // First visible row 0 gives -1, and an index at or past items.size fails too;
                    // neither is posted.
                    if (realIndex >= 0 && realIndex < items.size) {
                        // MainModel is the same object on every page, and every page passes its
                        // pagePosition State to ItemContentLambda, so whichever page posts last
                        // sets the index all pages compare against.
                        viewModel.postPosition(realIndex)
                    }
                }
            }
    }
    // The indicator is shown while refreshing is true. A pull released past the threshold launches
    // a refresh load for this tab.
    val refreshState = rememberPullRefreshState(pageItemsViewModel.refreshing, {
        coroutineScope.launch {
            pageItemsViewModel.loadItems(nestedPage, isRefresh = true)
        }
    })
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(refreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // contentType groups rows by the item's runtime class, so composition slots are reused
        // only among items of one class. ItemContentLambda is built for each row and then called
        // with the item scope and the index. When activity is null, the composition's local
        // context is used instead.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(childNestedScrollConnection),
            state = listState,
            reverseLayout = false,
            verticalArrangement = Arrangement.Top,
            content = {
                items(
                    items.size,
                    contentType = { index -> items[index].javaClass }
                ) { index ->
                    ItemContentLambda(
                        items, activity ?: LocalContext.current, viewModel, currentVideoIndex
                    )(this, index)
                }

                item {
                    // The footer sits at index items.size, one past the last data row; the
                    // load-more check depends on this position.
                    pageFooter(pageItemsViewModel)
                }
            }
        )
        // The indicator is declared after the list, so it draws on top of it at the top centre of
        // the Box.
        PullRefreshIndicator(
            pageItemsViewModel.refreshing,
            refreshState,
            Modifier.align(
                Alignment.TopCenter
            ),
            contentColor = Color(0xFF01A6FE),
        )
    }
}

/**
 * Returns a list holding only the second-to-last visible row, or an empty list when fewer than two
 * rows are visible. With five visible rows the range is 3 until 4; with one or zero it is 0 until
 * 0. The copy separates the result from the layout info's own list, so snapshotFlow compares the
 * results by their elements.
 */
private fun loadMoreTrigger(listState: LazyListState): MutableList<LazyListItemInfo> {
    // 计算加载更多
    val layoutInfo = listState.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    val start = maxOf(0, visibleItems.size - 2)
    val end = maxOf(0, visibleItems.size - 1)
    return visibleItems.subList(start, end).toMutableList()
}

/** The feed's last row: loading while more pages come, else the end mark. */
@Composable
private fun pageFooter(model: PageItemsViewModel) {
    loadingUI(hasMore = model.hasMore)
}

/**
 * Returns the first visible row's index and its offset in pixels, or (-1, 0) before anything is
 * laid out. The caller subtracts one, so the empty case becomes -2 and is never posted.
 */
private fun visibleIndexTrigger(listState: LazyListState): Pair<Int, Int> {
    val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
    if (visibleItemsInfo.isEmpty()) {
        return Pair(-1, 0)
    } else {
        val firstVisibleItem = visibleItemsInfo.first()
        return Pair(
            firstVisibleItem.index,
            firstVisibleItem.offset
        )
    }
}

/**
 * Sends items of sourceType 5 or 6 to the mini program when they carry the needed id and returns
 * false. Any other sourceType, or those two without the id, returns true, and the caller then
 * routes the tap itself. The tap is logged with the item's flow properties in every case, after
 * any mini program launch.
 */
internal fun onFlowItemClick(item: RecommendFlowBean): Boolean {
    // 返回false表示已交给小程序打开，true表示未处理
    val canOpenVideo = when (item.sourceType) {
        // Only a non-empty miniArticleId is handed to the mini program here.
        5 -> {
            if (!item.miniArticleId.isNullOrEmpty()) {
                mainOpenMiniprogram(item.miniArticleId)
                false
            } else {
                true
            }
        }
        6 -> {
            // For type 6, either id is enough to enter this branch, but only sceneCode is passed
            // on, together with 6.
            if (!item.sceneCode.isNullOrEmpty() || !item.miniArticleId.isNullOrEmpty()) {
                mainOpenMiniprogram(item.sceneCode, 6)
                false
            } else {
                true
            }
        }
        else -> true
    }

    // 记录流打开的日志
    UpLogHelper.logFlowClick(item.upPropertyBeanFlow)

    return canOpenVideo
}

/**
 * Renders a list-style feed row. On the left are the title, an optional rich summary, an optional
 * ranking badge and a count line; on the right is a 94 by 70 dp thumbnail with an optional tag; a
 * divider follows. A tap goes through onFlowItemClick first, and when that returns true the row
 * picks a destination by flowType. Any flowType not listed does nothing. model is used only for
 * flowTypes 7 and 12.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun itemBusiness(bean: RecommendFlowBean, context: Context, model: MainModel?) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .noRippleClickable {
                // enter is read once per tap. Most branches append it to their target or pass it
                // along; flowType 15 does not use it.
                val enter = bean.enter
                if (onFlowItemClick(bean)) {
                    // Most branches call RouteUrlHelper.getHomePageUrl with the id field that type
                    // carries plus a fixed integer. Type 3 uses scalePoolId with 2, 13 the
                    // consultant id with 8, 1 questionId with 9, 14 courseId with 29, and 0
                    // articleId with 5.
                    when (bean.flowType) {
                        3 -> {
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean.scalePoolId,
                                2,
                                enter
                            )
                        }

                        2 -> {
                            // Unlike flowType 14, which passes a fixed 29 with the same courseId,
                            // this branch passes businessType converted by toIntOrZero.
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean.courseId,
                                bean.businessType.toIntOrZero(),
                                enter
                            )
                        }

                        7, 12 -> {
                            // With a null model, a click on these types does nothing. The callback
                            // stores the returned detail back onto this bean, then the video opens.
                            model?.loadVideoDetail(bean.videoId) { data ->
                                bean.videoDetail = data
                                ItemVideoClick(bean)(data)
                            }
                        }

                        // With no route, only a non-null jumpUrl opens, with enter added. With a
                        // route, its url and its extra params url are each rewritten in place when
                        // non-empty, and then byARouter runs.
                        10 -> {
                            if (bean.route == null) bean.jumpUrl?.let { jumpUrl ->
                                jumpUrl.addEnter(enter).jumpUrlWeb(context)
                            }
                            else {
                                // The bean is changed in place, so a second tap on the same row
                                // runs addEnter on the url that the first tap already changed.
                                if (bean.route?.url.isNullOrEmpty().not()) bean.route?.url =
                                    bean.route?.url?.addEnter(enter)
                                if (bean.route?.extra?.params?.url.isNullOrEmpty().not()) bean.route?.extra?.params?.url =
                                    bean.route?.extra?.params?.url?.addEnter(enter)
                                byARouter(context, bean.route)
                            }

                        }

                        13 -> {
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean.consultantBaseInfoBase?.id,
                                8,
                                enter
                            )
                        }

                        // Opens a web path built from bean.id, without enter.
                        15 -> {
                            "/#/qna/pkDetail?id=${bean.id}".jumpUrlWeb(context)

                        }

                        1 -> {
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean.questionId,
                                9,
                                enter
                            )
                        }

                        14 -> {
                            RouteUrlHelper.getHomePageUrl(context, bean.courseId, 29, enter)
                        }

                        0 -> {
                            RouteUrlHelper.getHomePageUrl(
                                context,
                                bean.articleId,
                                5,
                                enter
                            )

                        }
                    }
                }
            }, Arrangement.Top, Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp), Arrangement.Start, Alignment.Top
        ) {
            // weight(1f) gives the text column all the width left beside the fixed 94 dp
            // thumbnail; the 12 dp end padding keeps a gap between them.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(end = 12.dp), Arrangement.Top, Alignment.Start
            ) {
                Text(
                    ComposeUtil.helper.toAnnotated(bean.itemListTitle.getEmpty()),
                    Modifier.fillMaxWidth(),
                    colorResource(R.color.text_main),
                    15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2

                )
                // This second text is drawn only when the bean carries prepared annotated text.
                // Its inlineContent is passed along so the placeholders in the string render their
                // composables.
                bean.annotatedTextWithInlineContent?.also {
                    Text(
                        text = it.annotatedString,
                        modifier = Modifier.padding(top = 8.dp),
                        color = colorResource(R.color.text_main),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        inlineContent = it.inlineContent
                    )
                }

                Row(
                    Modifier.padding(top = 10.dp), Arrangement.Start, Alignment.Top
                ) {
                    // The badge appears only when toBooleanNonNull on ranking returns true, and it
                    // then shows the ranking string itself next to the icon.
                    if (bean.ranking.toBooleanNonNull()) Row(
                        Modifier
                            .background(
                                color = Color(0xFFFFF4DC),
                                shape = MaterialTheme.shapes.extraLarge
                            )
                            .padding(end = 14.dp),
                        Arrangement.Start,
                        Alignment.Top
                    ) {
                        Image(
                            modifier = Modifier.padding(start = 6.dp, end = 3.dp),
                            painter = painterResource(R.mipmap.ic_main_sort),
                            contentDescription = ""
                        )
                        Text(
                            bean.ranking.getEmpty(),
                            Modifier.padding(end = 6.dp),
                            Color(0xFFC16019),
                            12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    Text(
                        bean.itemListNumb.getEmpty(),
                        Modifier.padding(end = 6.dp),
                        Color(0xFF999DA6),
                        12.sp,
                        textAlign = TextAlign.Start
                    )
                }
            }
            Box(
                Modifier
                    .width(94.dp)
                    .height(70.dp), Alignment.BottomEnd
            ) {
                val thumbnailModifier = Modifier
                    .width(94.dp)
                    .height(70.dp)
                    .clip(RoundedCornerShape(8.dp))
                // Thumbnail choice: a local drawable in itemListRes comes first. Otherwise
                // flowType 12 gets the network photo with a centred play mark, and every other
                // type gets the plain network photo.
                if (bean.itemListRes != null) {
                    Image(
                        painter = painterResource(bean.itemListRes!!),
                        contentDescription = "占位图", modifier = thumbnailModifier
                    )
                } else if (bean.flowType != 12) {
                    GlideImage(
                        model = bean.itemListPhoto,
                        contentDescription = "",
                        modifier = thumbnailModifier,
                        contentScale = ContentScale.Crop,
                        loading = placeholder(R.mipmap.ic_placeholder)
                    )
                } else Box(contentAlignment = Alignment.Center) {
                    GlideImage(
                        model = bean.itemListPhoto,
                        contentDescription = "",
                        modifier = thumbnailModifier,
                        contentScale = ContentScale.Crop,
                        loading = placeholder(R.mipmap.ic_placeholder)
                    )

                    // Blur needs Android 12+; older versions get a plain translucent circle
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        GlideImage(
                            model = bean.itemListPhoto,
                            contentDescription = "",
                            modifier = Modifier
                                .size(26.dp)
                                .blur(10.dp)
                                .clip(CircleShape)
                                .background(colorResource(R.color.alpha_30_black)),
                            contentScale = ContentScale.Crop,
                            loading = placeholder(R.mipmap.ic_placeholder)
                        )
                    } else Box(
                        modifier = Modifier
                            .size(26.dp)
                            .background(
                                color = colorResource(R.color.alpha_60_black),
                                shape = MaterialTheme.shapes.extraLarge
                            )
                    )

                    // The play icon is declared last, so it draws above the blurred circle or the
                    // plain one.
                    Image(
                        painter = painterResource(R.mipmap.ic_main_play_blur),
                        contentDescription = "",
                        modifier = Modifier.size(13.dp)
                    )
                }
                // The tag sits over the thumbnail's bottom end with 5 dp padding, because the
                // enclosing Box aligns its children to BottomEnd.
                if (bean.itemListTag.toBooleanNonNull()) itemBusinessTag(
                    bean.itemListTag,
                    Modifier.padding(5.dp)
                )

            }
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = Color(0xFFECEEEF),
            thickness = 0.5.dp
        )
    }
}

// Small business tag: a rounded, translucent box with a short white label.
@Composable
fun itemBusinessTag(itemListTag: String?, modifier: Modifier = Modifier) {
    // widthIn(min = 20.dp) keeps the box at least 20 dp wide even for a one-character or empty
    // label, so the background still shows.
    Row(
        modifier = modifier
            .widthIn(min = 20.dp)
            .background(colorResource(R.color.alpha_60_black), shape = RoundedCornerShape(3.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Text(
            text = itemListTag.getEmpty(),
            modifier = Modifier.padding(start = 3.dp, top = 0.dp, end = 3.dp, bottom = 0.dp),
            color = Color.White,
            fontSize = 10.sp,
            lineHeight = 15.sp,
        )

    }
}

// Consultant recommendation card: cover photo with name, fee and field tags,
// followed by the intro text; tapping it opens the consultant's home page.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun itemTeacher(bean: RecommendFlowBean, context: Context) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .noRippleClickable {
                // The consultant home page opens only when onFlowItemClick returns true, using the
                // same 8 that itemBusiness uses for flowType 13.
                if (onFlowItemClick(bean)) {
                    RouteUrlHelper.getHomePageUrl(context, bean.consultantBaseInfoBase?.id, 8, bean.enter)
                }
            }
    ) {

        Text(
            text = "咨询师推荐",
            modifier = Modifier
                .padding(top = 24.dp, bottom = 18.dp),
            fontSize = 15.sp,
            color = colorResource(com.brivonia.wzhxl.R.color.text_main),
            fontWeight = FontWeight.Medium
        )

        // The width fills the card and the height follows from 343:193, so a card 343 dp wide gets
        // a photo 193 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(343f / 193f),
            contentAlignment = Alignment.BottomStart
        ) {

            GlideImage(
                model = bean.itemListPhoto,
                contentDescription = "",
                loading = placeholder(com.brivonia.wzhxl.R.mipmap.ic_placeholder),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
            )

            // The strip has the same width and a 343:60 ratio, so it covers the bottom 60/193 of
            // the photo. The infinite end y makes the gradient run from top to bottom over
            // whatever height the strip gets.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(343f / 60f)
                    .background(
                        Brush.linearGradient(
                            colors = listOf(Color.Transparent, colorResource(com.brivonia.wzhxl.R.color.alpha_60_black)),
                            start = Offset(0f, 0f),
                            end = Offset(0f, Float.POSITIVE_INFINITY),
                        ),
                        RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                    )
            )

            // The Box aligns this column to BottomStart, so the name row and the field row sit
            // over the gradient at the photo's bottom.
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 10.dp, bottom = 11.dp),

                ) {


                Row {
                    Text(
                        text = bean.name.getEmpty(),
                        fontSize = 15.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Medium
                    )

                    // The fee pill is drawn after the level icon and starts 14 dp in, so it covers
                    // the icon past that point. CenterStart centres the 14 dp pill against the 16
                    // dp icon.
                    Box(Modifier.padding(start = 6.dp), contentAlignment = Alignment.CenterStart) {

                        Image(
                            painter = painterResource(id = com.brivonia.wzhxl.R.mipmap.ic_teacher_level_main),
                            contentDescription = "",
                            modifier = Modifier.height(16.dp)
                        )

                        Row(
                            modifier = Modifier
                                .height(14.dp)
                                .padding(start = 14.dp)
                                .background(Color(0xFFFFF4DC), RoundedCornerShape(topEnd = 50.dp, bottomEnd = 50.dp)),
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = bean.consultingFee.getEmpty(),
                                modifier = Modifier
                                    .padding(start = 11.dp, end = 8.dp), color = Color(0xFFC16019), fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }

                // weight(1f) gives the field text the width left after the tag, which keeps its
                // natural width at the end of the row.
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 10.dp)) {
                    Text(
                        text = bean.fieldPtagName.getEmpty(),
                        fontSize = 12.sp,
                        color = Color.White,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    itemBusinessTag(bean.itemListTag)
                }

            }
        }




        // The !! makes a non-null annotatedTextWithInlineContent a requirement for this card,
        // unlike itemBusiness, which skips the line when it is null.
        Text(
            text = bean.annotatedTextWithInlineContent!!.annotatedString,
            inlineContent = bean.annotatedTextWithInlineContent!!.inlineContent,
            modifier = Modifier.padding(top = 12.dp, bottom = 26.dp),
            fontSize = 13.sp,
            color = colorResource(com.brivonia.wzhxl.R.color.text_main),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Divider(Modifier.fillMaxWidth(), color = Color(0xFFECEEEF), thickness = 0.5.dp)
    }
}

//专题
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun itemTopic(bean: RecommendFlowBean, context: Context) {
    // Renders a titled cover image with a tag at its bottom start, followed by a divider. When
    // onFlowItemClick returns true, a tap opens bean.route through byARouter if the route is set,
    // first adding enter to its url and extra params url in place. Otherwise it opens jumpUrl with
    // enter on the web; a null jumpUrl does nothing.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .noRippleClickable {
                if (onFlowItemClick(bean)) {
                    if (bean.route != null) {
                        // As in itemBusiness, these writes change the bean itself, so repeated
                        // taps add enter again to a url that was already changed.
                        if (bean.route?.url.isNullOrEmpty().not()) {
                            bean.route?.url =
                                bean.route?.url?.addEnter(bean.enter)
                        }
                        if (bean.route?.extra?.params?.url.isNullOrEmpty().not()) {
                            bean.route?.extra?.params?.url =
                                bean.route?.extra?.params?.url?.addEnter(bean.enter)
                        }
                        byARouter(context, bean.route)
                    } else {
                        bean.jumpUrl?.addEnter(bean.enter)?.run {
                            jumpUrlWeb(context)
                        }
                    }
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = bean.itemListTitle.getEmpty(),
            modifier = Modifier
                .padding(top = 24.dp, bottom = 20.dp),
            color = colorResource(R.color.text_main),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        // The height follows from the fixed width-to-height ratio 1.7772021, so a cover 343 dp
        // wide is about 193 dp tall. itemVideo uses the same ratio.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7772021f),
            contentAlignment = Alignment.BottomStart
        ) {
            GlideImage(
                model = bean.itemListPhoto,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.mipmap.ic_placeholder)
            )
            // The Box aligns its children to BottomStart, so the tag sits 10 dp inside the cover's
            // bottom-left corner.
            itemBusinessTag(
                bean.itemListTag, Modifier.padding(10.dp)
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 26.dp),
            color = Color(0xFFECEEEF),
            thickness = 0.5.dp,
            startIndent = 0.dp
        )
    }
}

/**
 * Renders a video card: a title, a cover showing either a live player or a play mark, a bottom
 * gradient with the count and tag, and a divider. Only the row whose index equals
 * currentVideoIndex mounts a PlayerView, which MainModel binds to this bean; all other rows show
 * the play mark. When onFlowItemClick returns true, a tap asks MainModel for the video detail and
 * stores it on the bean, without the ItemVideoClick call that itemBusiness makes.
 */
@OptIn(UnstableApi::class)
@Composable
internal fun itemVideo(
    bean: RecommendFlowBean,
    currentVideoIndex: Int,
    index: Int,
    viewModel: MainModel,
    context: Context,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .noRippleClickable {
                if (onFlowItemClick(bean)) {
                    viewModel.loadVideoDetail(
                        bean.videoId
                    ) { detail -> bean.videoDetail = detail }
                }
            }
    ) {
        // 标题
        Text(
            text = bean.itemListTitle.getEmpty(),
            modifier = Modifier.padding(top = 24.dp, bottom = 20.dp),
            color = colorResource(R.color.text_main),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        // 视频播放器区域
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7772021f),
            contentAlignment = Alignment.Center
        ) {
            // 封面图
            GlideImage(
                model = bean.itemListPhoto,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.mipmap.ic_placeholder),
            )
            // The AndroidView exists only while this row is current. When the index moves on, the
            // view leaves composition; when the row becomes current again, the factory builds and
            // binds a fresh PlayerView. The cover stays drawn underneath it.
            if (index == currentVideoIndex) {
                LogUtils.logd("AndroidView fullyVisibleVideoIndex  $index  currentVideoIndex=$currentVideoIndex ")
                AndroidView(
                    factory = { ctx ->
                        PlayerView(ctx).apply {
                            // The player shows no on-screen controls, and RESIZE_MODE_ZOOM fills
                            // the box by cropping the video rather than leaving bars.
                            useController = false
                            resizeMode =
                                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            // Binding sits in the factory, which runs once per AndroidView
                            // instance, so recompositions of this row do not call bindPlayerView
                            // again.
                            viewModel.bindPlayerView(bean, this)
                            LogUtils.logd("AndroidView 2 fullyVisibleVideoIndex  $index  currentVideoIndex=$currentVideoIndex ")
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                )
            }
            // This is a separate if rather than an else, but its condition is the exact opposite
            // of the one above, so each row shows either the player or this play mark.
            if (index != currentVideoIndex) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    GlideImage(
                        model = bean.itemListPhoto,
                        contentDescription = "",
                        modifier = Modifier
                            .size(48.dp)
                            .blur(10.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.alpha_30_black)),
                        contentScale = ContentScale.Crop,
                        loading = placeholder(R.mipmap.ic_placeholder),
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .background(
                                colorResource(R.color.alpha_60_black),
                                shape = MaterialTheme.shapes.extraLarge
                            )
                    )
                }
                Image(
                    painter = painterResource(R.mipmap.ic_main_play_blur),
                    contentDescription = "",
                    modifier = Modifier.size(22.dp)
                )
            }
            // 渐变遮罩
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(9.026316f)
                    .align(Alignment.BottomStart)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color.Transparent,
                                colorResource(R.color.alpha_60_black)
                            ),
                            start = Offset(0f, 0f),
                            end = Offset(0f, Float.POSITIVE_INFINITY)
                        ),
                        shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                    )
            )
            //数字和标签
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 10.dp, bottom = 13.dp)
                    .align(Alignment.BottomStart),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) lets the count take the width left beside the tag, and long text
                // wraps to at most two lines.
                Text(
                    text = bean.itemListNumb.getEmpty(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                itemBusinessTag(bean.itemListTag.orEmpty())
            }
        }
        // 底部分割线
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 26.dp),
            color = Color(0xFFECEEEF),
            thickness = 0.5.dp
        )
    }
}

/**
 * Converts pixels to dp with the current density, so 300 px at density 3.0 gives 100 dp. It is a
 * composable only because it reads LocalDensity.
 */
@Composable
fun pxToDp(px: Float): Dp {
    val density = LocalDensity.current
    return (px / density.density).dp
}

/**
 * When viewModel.isPushOwnEnabled() is true, lays out a spacer of titleHeight px, a 49 dp search
 * bar, and a block holding the tab row and a pager of LazyColumnWithLoadMore pages, all inside one
 * vertically scrolling column, with floating and dialog pops drawn over it. With no tabs it shows
 * a single text instead. When isPushOwnEnabled() is false it shows an image and a button that
 * opens GeneralSettingActivity. titleHeight and dialogHeight are in pixels.
 */
@OptIn(UnstableApi::class)
@kotlin.OptIn(ExperimentalLayoutApi::class)
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
@UnstableApi
fun PageDiscover(viewModel: MainModel, context: Context?, parentPage: Int, titleHeight: Int, dialogHeight: Int, tabItem: HomeMainPageConfigBean) {
    val columnScrollState = rememberScrollState()

    // Mirrors the outer column's scroll offset in pixels as last collected. It is keyed on
    // parentPage, so a different page index starts again from 0.
    val firstHeight = rememberSaveable(parentPage) { mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // Holds the search bar's measured height in pixels; it stays 0 until that bar is first laid
    // out.
    val firstHeightTotal = rememberSaveable(parentPage) { mutableStateOf(0) }
    // Starts true. While it is true, the outer connection keeps handling drags even after the bar
    // has scrolled away.
    val isChildTop = rememberSaveable(parentPage) { mutableStateOf(true) }

    // Copies each new scroll value into firstHeight. This runs in a coroutine, so during a single
    // drag event firstHeight still holds the value from before that event's own dispatchRawDelta.
    LaunchedEffect(columnScrollState) {
        snapshotFlow { columnScrollState.value }
            .collect {
                firstHeight.value = it
            }
    }

    // The outer column takes the scroll until the header has scrolled away; after that the child list scrolls.
    val parentNestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * The post-fling and post-scroll overrides only log and then return the default
             * result.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                LogUtils.logd("loadMoreItems parent onPostFling   consumed=${consumed.y} available=${available.y} firstHeight=${firstHeight.value} firstHeightTotal=${firstHeightTotal.value} ")
                return super.onPostFling(consumed, available)
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: androidx.compose.ui.input.nestedscroll.NestedScrollSource): Offset {
                LogUtils.logd("loadMoreItems parent onPostScroll   consumed=${consumed.y} available=${available.y} firstHeight=${firstHeight.value} firstHeightTotal=${firstHeightTotal.value} ")
                return super.onPostScroll(consumed, available, source)
            }

            /**
             * Passes the fling on only when the bar has scrolled away and isChildTop is false.
             * Otherwise it reports the whole velocity as consumed, which leaves nothing for the
             * inner list's fling.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                LogUtils.logd("loadMoreItems parent onPreFling   delta=${available.y} firstHeight=${firstHeight.value} firstHeightTotal=${firstHeightTotal.value} ")
                return if (firstHeight.value >= firstHeightTotal.value && !isChildTop.value) {
                    Velocity.Zero
                } else {
                    available
                }
            }

            override fun onPreScroll(available: Offset, source: androidx.compose.ui.input.nestedscroll.NestedScrollSource): Offset {
                LogUtils.logd("loadMoreItems parent onPreScroll   delta=${available.y} firstHeight=${firstHeight.value} firstHeightTotal=${firstHeightTotal.value} isChildTop=${isChildTop.value}")
                // Example with the bar measured at 147 px: at firstHeight 147 with isChildTop
                // false, the delta goes untouched to the child connection. At firstHeight 60, the
                // column moves by the delta and the whole delta is reported consumed. At
                // firstHeight 0, the column moves but Zero is returned, so the inner list also
                // receives the full delta.
                return if (firstHeight.value >= firstHeightTotal.value && !isChildTop.value) {
                    Offset.Zero
                } else {
                    // The negated y turns a drag into a scroll amount: dragging up by 20 px
                    // scrolls the column forward by 20.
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

    // Filled from tabItem.tabs once, on first composition, and tabs must be non-null at that
    // point. remember has no key, so a later tabItem with other tabs does not refill the list.
    val nestedTabs: SnapshotStateList<DiscoverTabBean>? = remember { mutableStateListOf<DiscoverTabBean>().also { list -> list.addAll(tabItem.tabs!!) } }

    if (viewModel.isPushOwnEnabled()) {
        if (!nestedTabs.isNullOrEmpty()) {
            // The outer column's measured size. It is zero until the first layout, and its height
            // sets the pager's height.
            var parentSize by remember(parentPage) { mutableStateOf(IntSize.Zero) }
            // pageCount reads the list when it is called, so the list's size decides how many
            // pages the pager has.
            val nestedPagerState = rememberPagerState(pageCount = { nestedTabs!!.size })
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The column scrolls with columnScrollState, which both nested scroll connections
                // also move directly through dispatchRawDelta. Its measured size is recorded on
                // every layout.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(columnScrollState)
                        .nestedScroll(connection = parentNestedScrollConnection)
                        .onGloballyPositioned {
                            parentSize = it.size
                            LogUtils.logd("loadMoreItems parent onGloballyPositioned   height=${parentSize.height}  ")
                        }
                ) {
                    // titleHeight is in pixels, so converting it keeps the spacer at exactly that
                    // pixel height at any density.
                    Spacer(
                        modifier = Modifier.height(pxToDp(titleHeight.toFloat()))
                    )

                    // Fixed at 49 dp. Its measured pixel height, for example 147 px at density
                    // 3.0, becomes firstHeightTotal: the distance the column must scroll before
                    // drags can go to the pages.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(49.dp)
                            .onGloballyPositioned {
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
                                        // Opens SearchActivity with a fixed aggType extra, then
                                        // logs a preset_search_click event whose menuenter is this
                                        // tab's name.
                                        val i = Intent(context, SearchActivity::class.java)
                                        i.putExtra("aggType", "1,2,6")
                                        context?.startActivity(i)
                                        val upData = UpPropertyBean().apply {
                                            menuenter = tabItem.name
                                        }
                                        UpLogHelper.upEvent("preset_search_click", "搜索栏_点击", upData)
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource( R.mipmap.ic_home_search),
                                    contentDescription = "搜索按钮",
                                    modifier = Modifier.padding(start=16.dp, top=0.dp, end=10.dp, bottom=0.dp)
                                )
                                // hotKeys is null until the LiveData holds a value.
                                // VerticalScrollingText receives it as it is, together with 3000L
                                // and the context.
                                val hotKeys by viewModel.hotKeys.observeAsState()
                                VerticalScrollingText(hotKeys, 3000L, context)
                            }
                        }
                    }
                    // The height in dp comes from dialogHeight - titleHeight + firstHeightTotal
                    // px, minus the bar's 49 dp. Example at density 3 with dialogHeight 2000,
                    // titleHeight 200 and the bar at 147 px: 1947 px is 649 dp, minus 49 gives 600
                    // dp. Spacer 200, bar 147 and block 1800 then make 2147 px, the bar's height
                    // more than dialogHeight. Before the bar is measured, the block is 147 px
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
                            // The popup's visibility and the more button's position live inside
                            // this row, so they reset whenever the row leaves composition.
                            var showPopup by remember { mutableStateOf(false) }
                            var popupPosition by remember { mutableStateOf(Offset.Zero) }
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
                                    // Selection follows the pager's currentPage rather than a
                                    // separate state, so it also updates when the popup changes
                                    // the page.
                                    val isSelected = nestedPagerState.currentPage == it
                                    Box(
                                        modifier = Modifier
                                            .heightIn(min = 28.dp)
                                            .noRippleClickable {
                                                // Animates the pager first and then scrolls the tab
                                                // row. Both run in sequence in one coroutine,
                                                // because animateScrollToPage suspends until it
                                                // finishes.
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
                                        // The button's position in its window, in pixels, is
                                        // stored so the popup content can be offset to it.
                                        val positionInWindow = it.positionInWindow()
                                        it.positionInParent()
                                        it.positionInRoot()
                                        it.boundsInWindow()
                                        popupPosition = positionInWindow
                                    }
                            )
                            if (showPopup) {
                                // usePlatformDefaultWidth = false lets the dialog span the full
                                // width. A tap anywhere in the full-size box, or a dismiss
                                // request, hides it.
                                Dialog(
                                    onDismissRequest = { showPopup = false },
                                    properties = DialogProperties(usePlatformDefaultWidth = false)
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(0.dp)
                                            .noRippleClickable {
                                                showPopup = false
                                            }
                                    ) {
                                        // The content is offset down by the button's stored y,
                                        // converted to dp, so the arrow and the tag grid start at
                                        // the button's height.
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
                                                // Lists every tab and marks the current page with a
                                                // blue fill and a 0.5 dp border; the other tabs get
                                                // a grey fill and no visible border.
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
                                                                // Closes the popup and jumps without animation,
                                                                // pager first and then the tab row.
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
                        // Only logs the tab name on each page change and affects nothing else.
                        LaunchedEffect(nestedPagerState) {
                            snapshotFlow { nestedPagerState.currentPage }
                                .distinctUntilChanged()
                                .collectLatest { page ->
                                    LogUtils.logd("loadMoreItems nested page=$page name=${nestedTabs?.getOrNull(page)?.name}")
                                }
                        }
                        // userScrollEnabled = false leaves the tab row and the popup as the only
                        // ways to change page. Each page passes its own index as parentPage along
                        // with the shared states. The height is the outer column's measured
                        // height, which is zero before the first layout.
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
                // A non-null float pop is drawn over the content. Its marketConfigPopBean and that
                // bean's alignment must both be non-null, and the alignment places it. The close
                // callback posts null, which removes it.
                val floatPop by viewModel.getFloatPop().observeAsState()
                if (floatPop != null) {
                    iconFlow(
                        context,
                        floatPop!!,
                        Modifier.align(floatPop!!.marketConfigPopBean!!.alignment!!)
                    ) {
                        viewModel.getFloatPop().postValue(null)
                    }
                }
                val dialogPop by viewModel.getDialogPop().observeAsState()
                // Requests pops for the /appFlow path once each time this branch enters
                // composition; a dialog result arrives through getDialogPop().
                LaunchedEffect(Unit) {
                    viewModel.reqPop("/appFlow")
                }
                // PopDialog is shown while the LiveData holds a value, and both of its callbacks
                // clear it by posting null.
                if (dialogPop != null) {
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
        // Shown when isPushOwnEnabled() is false: below a titleHeight offset and a divider, a
        // centred no-data image and a dark button.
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
                            // With a null context the safe call skips the whole call, including
                            // building the Intent.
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
