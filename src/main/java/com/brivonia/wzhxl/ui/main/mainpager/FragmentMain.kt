/*
 * Builds the main paged screen from the view model's LiveData: a tab list drives a
 * HorizontalPager, and a title row of tab names is drawn over it, all inside a modal bottom sheet.
 * LiveData values become Compose state, and several snapshotFlow collectors react to it: they
 * scroll the tab row back on the first load, pass page changes to PageSelectedCollector, tint the
 * title bar and reset the sheet's working lists. Layout callbacks write measured sizes and
 * positions into state that sizes the sheet and places two guide overlays, so those values stay
 * zero until the first layout. The small internal functions at the end each read or write one
 * state holder.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import android.widget.ProgressBar
import androidx.annotation.Keep
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.UnstableApi
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.ParentItem
import com.brivonia.wzhxl.ui.splash.interesting
import com.brivonia.wzhxl.utils.GuideMask
import com.brivonia.wzhxl.utils.dpToPx
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.utils.toBooleanNonNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Draws the error panel while viewModel.isListLoading is set; otherwise it draws the sheet, the
 * pager, the overlaid title row, the spinner and the guides. Box children are drawn in order, so
 * each later block paints over the earlier ones.
 */
@Keep
@UnstableApi
@Composable
fun pageFirst(
    activity: FragmentActivity,
    viewModel: MainModel,
    viewModelVideo: PageVideoModel
) {
    // Until the first emission the tab list is empty, so the pager has no pages.
    val tabTitles by viewModel.mainPageConfigs.observeAsState(arrayListOf())
    // The pageCount lambda reads the observed list, so the page count follows each new tab list;
    // an empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { tabTitles.size })
    val coroutineScope = rememberCoroutineScope()
    // This value is used as an alpha for the title colour and the divider, and exact values 0f and
    // 1f pick the fade colour and search visibility further down.
    val isSearchShowOnIndex0 by viewModel.titleAlpha.observeAsState(0.0f)
    val searchVisiableOnDiscover by viewModel.alphaLive.observeAsState(0f)
    val scrollOffset by viewModel.offset.observeAsState(0)

    // With skipHalfExpanded the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Holds the root box's measured height in pixels, written by onGloballyPositioned; it is 0
    // before the first layout, which also makes the sheet content 0 high.
    val dialogHeight = rememberSaveable {
        mutableStateOf(0)
    }
    val dialogWidth = rememberSaveable {
        mutableStateOf(0)
    }
    // Holds the first tab title's bounds in root coordinates. An all-zero rect means it was not
    // measured yet or the guide was dismissed, and the first guide only shows while its bottom is
    // above zero.
    val popupPosition = remember { mutableStateOf(Rect(0f, 0f, 0f, 0f)) }
    // This is saveable, so a dismissed first guide stays dismissed when the saved state is
    // restored.
    val firstGuideDismissed = rememberSaveable { mutableStateOf(false) }

    // This offset and the size below are handed to each page's content in Ref holders; the second
    // guide reads them and shows only once the offset's y is above zero.
    val popupPositionPref = remember {
        mutableStateOf(
            Offset(0f, 0f)
        )
    }
    val popupPositionPrefSize = remember {
        mutableStateOf(
            IntSize(0, 0)
        )
    }
    // Handed to PageSelectedCollector and read by the search-visibility rule in the title row.
    val isDiscoverTab = rememberSaveable {
        mutableStateOf(false)
    }
    val iconListAll by viewModel.allIconList.observeAsState(arrayListOf())
    // Working copy of the icon list that the sheet shows and edits; it is rebuilt from iconListAll
    // when the sheet content composes and again each time the sheet is hidden.
    val dataIcon = remember {

        mutableStateOf<List<FunMainBean>?>(arrayListOf())
    }

    val listParentUserTags by viewModel.parentItems.observeAsState(arrayListOf())
    // Working copy of the parent tag list for the tag sheet, kept in step with listParentUserTags
    // in the same two places as the icon copy.
    val dataUserTag = remember {

        mutableStateOf<List<ParentItem>>(arrayListOf())
    }
    // Starts transparent; the alpha collector below and PageSelectedCollector both write it, and
    // the status-bar strip and the tab row use it as their background.
    val titleColor = remember { mutableStateOf(Color.Transparent) }
    val lazyRowState = rememberLazyListState()
    // Saveable, so the tab row is scrolled back to its first item only once, not again after the
    // saved state is restored.
    val isFirst = rememberSaveable {
        mutableStateOf(true)
    }

    // Observer for tabTitles size
    LaunchedEffect(pagerState) {
        // Reading tabTitles inside snapshotFlow tracks the observed State, so each new list size
        // is emitted.
        snapshotFlow {
            tabTitles.size
        }.distinctUntilChanged().collect { size ->
            if (size > 0 && isFirst.value) {
                isFirst.value = false
                // On the first non-empty list the tab row jumps back to item 0, and isFirst is
                // cleared just before so later loads skip this.
                lazyRowState.scrollToItem(0)
            }
        }
    }

    // Observer for currentPage, and for the tab shown there: the title row follows, and the page's
    // own state is set (the video feed pages only while dataLoading is set).
    val tabTitlesState = rememberUpdatedState(tabTitles)
    // rememberUpdatedState lets the long-lived collector started with key Unit read the latest tab
    // list and alpha without being restarted.
    val searchAlphaState = rememberUpdatedState(isSearchShowOnIndex0)
    LaunchedEffect(Unit) {
        snapshotFlow {
            // The pair is compared instead of the index alone, so swapping in a new list with a
            // different tab at the same index emits that index again. For example, staying on page
            // 2 while tab 2 changes re-runs PageSelectedCollector with 2. getOrNull returns null
            // when the page is past the end of the list, such as with an empty list.
            pagerState.currentPage to tabTitlesState.value.getOrNull(pagerState.currentPage)
        }.distinctUntilChanged().map { it.first }.collect(PageSelectedCollector(coroutineScope,
            Ref.ObjectRef<androidx.compose.foundation.lazy.LazyListState>().apply { element = lazyRowState },
            viewModel, viewModelVideo, pagerState, tabTitlesState, isDiscoverTab, searchAlphaState, titleColor))
    }

    // Observer for isSearchShowOnIndex0
    LaunchedEffect(Unit) {
        snapshotFlow {
            // Maps the alpha to white with that alpha, so 0f gives fully transparent and 1f gives
            // opaque white for the title bar.
            isSearchShowOnIndex0
        }.distinctUntilChanged().collect { alpha ->
            titleColor.value = Color.White.copy(alpha = alpha)
        }
    }

    // Observer for sheetState
    LaunchedEffect(sheetState) {
        snapshotFlow {
            // Each time the sheet settles at Hidden, both working lists are replaced with new
            // ArrayList copies of the LiveData lists, and a null list becomes empty; the edits
            // made in the sheet never touch the LiveData lists.
            sheetState.currentValue
        }.distinctUntilChanged().collect { currentValue ->
            if (currentValue == ModalBottomSheetValue.Hidden) {
                dataIcon.value = ArrayList(iconListAll.orEmpty())
                dataUserTag.value = ArrayList(listParentUserTags.orEmpty())
            }
        }
    }
    // In this state a full-screen white panel with an error image, a message and two buttons
    // replaces the sheet and pager.
    if (viewModel.isListLoading) {
        Box(Modifier
            .fillMaxSize()
            .background(color = Color.White)
            ,
            contentAlignment = Alignment.Center
        ){
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(painter = painterResource(id = R.mipmap.ic_state_error),contentDescription = "出错icon")

                Text(
                    text = "无法访问？o(╥﹏╥)o请尝试刷新，或联系客服反馈",
                    modifier =Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom =  15.dp),
                    color = Color(0xFF969CB3),
                    fontSize = 14.sp
                )
                Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Outlined button; the safe call means nothing opens when getRouterConfig()
                    // returns null.
                    Box(Modifier
                            .widthIn(min = 129.dp)
                            .height(40.dp)
                            .border(
                                width = 1.dp,
                                color = Color(0xFF00A6FE),
                                shape = MaterialTheme.shapes.extraLarge
                            )
                            .noRippleClickable(
                                onClick = {
                                    ARouterUtil.getRouterConfig()?.openItem(activity,1)
                                }
                            )
                        ,
                        contentAlignment = Alignment.Center
                    ){
                        Text(text = "联系客服", color = Color(0xFF00A6FE), fontSize = 16.sp)
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // Filled button that asks the view model to reload, passing true for all three
                    // flags.
                    Box(Modifier
                            .widthIn(min = 129.dp)
                            .height(40.dp)
                            .background(Color(0xFF00A6FE), shape = MaterialTheme.shapes.extraLarge)
                            .noRippleClickable(
                                onClick = {
                                    viewModel.refreshData(true, true, true)
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ){
                        Text(text = "刷新", color = Color.White, fontSize = 16.sp)
                    }
                }


            }
        }
    } else {
        // Only the top corners are rounded, so the sheet rises flat against the bottom edge.
        val dialogShapes = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
        // pagerMode == 1 shows the icon sheet and disables drag gestures on the sheet; any other
        // mode shows the interest-tag sheet with gestures on.
        ModalBottomSheetLayout(
            sheetContent = {
                if (viewModel.pagerMode == 1) {
                    // The list is copied again on each composition of the sheet content, and
                    // nothing is shown when iconListAll is null or empty.
                    val listIcon = arrayListOf<FunMainBean>()
                    val allIcons = iconListAll
                    if (!allIcons.isNullOrEmpty()) {

                        listIcon.addAll(allIcons)
                        dataIcon.value = listIcon
                        // The sheet gets three quarters of the root box height; for example, a
                        // root height of 2000 px gives 1500f.
                        funIcon(
                            viewModel,
                            dataIcon,
                            dialogHeight.value * 0.75f, //底部弹窗
                            sheetState = sheetState
                        )
                    }
                } else {
                    // Same pattern for tags: a fresh copy goes into dataUserTag, and there is no
                    // content when the tag list is null or empty.
                    val listUserTag = arrayListOf<ParentItem>()
                    val userTags = listParentUserTags


                    if (!userTags.isNullOrEmpty()) {
                        listUserTag.addAll(userTags)
                        dataUserTag.value = listUserTag
                        interesting(
                            false,
                            dialogHeight.value * 0.75f,
                            dataUserTag,
                            sheetState = sheetState,
                            // Saves the picked tags, then hides the sheet.
                            onclick = MainPageUserTagCallback(
                                viewModel,
                                Ref.ObjectRef<MutableState<List<ParentItem>>>().apply { element = dataUserTag },
                                coroutineScope,
                                Ref.ObjectRef<ModalBottomSheetState>().apply { element = sheetState }
                            )
                        )
                    }
                }

            },
            sheetState = sheetState,
            sheetGesturesEnabled = viewModel.pagerMode != 1,
            sheetShape = dialogShapes,
            sheetContentColor = Color.White
        ) {

            // Fills the screen, black in dark mode and white otherwise, and records its measured
            // size; the sheet height and the first guide's width are derived from it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (viewModel.isDarkMode) Color.Black else Color.White)
                    .onGloballyPositioned {
                        dialogHeight.value = it.size.height
                        dialogWidth.value = it.size.width
                    }
                ,
                contentAlignment = Alignment.TopStart
            ) {
                // Holds the overlaid title column's height, measured below and handed to each page
                // so its content can be laid out against the header that covers its top.
                val titleHeight = rememberSaveable {
                    mutableStateOf(0)
                }
                if (viewModel.isRecommendTab) {
                    // The recommend header image moves up as scrollOffset grows, because the
                    // negated pixel offset goes through pxToDp. It is drawn before the pager, so
                    // the pages paint over it.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_recom_header_bg),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(0.dp, pxToDp(-scrollOffset.toFloat())),
                        contentScale = ContentScale.FillWidth
                    )
                }
                // For each page a PagerItemContent is built with the shared states in Ref holders
                // and then invoked straight away with the PagerScope and page index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top,

                ) { page ->
                    PagerItemContent(viewModel, activity, Ref.ObjectRef<ModalBottomSheetState>().apply { element = sheetState },
                        Ref.ObjectRef<MutableState<Offset>>().apply { element = popupPositionPref },
                        Ref.ObjectRef<MutableState<IntSize>>().apply { element = popupPositionPrefSize },
                        viewModelVideo, rememberUpdatedState(tabTitles), titleHeight, dialogHeight)(this, page)
                }
                // The title column comes after the pager, so it overlays the top of every page.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            titleHeight.value = it.size.height
                        }
                ) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(titleColor.value)
                    ) {
                        // The empty row only takes the status-bar inset, so the titleColor fill
                        // also covers the status-bar area.
                        Row(Modifier.statusBarsPadding()) {
                        }
                    }
                    // Tab strip on the left and action icons on the right, aligned to the bottom
                    // and sharing the title colour background.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(titleColor.value),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Box(
                            Modifier
                                .weight(1f)
                                .padding(end = 12.dp),
                            contentAlignment = Alignment.BottomStart
                        ) {
                            // Uses the same lazyRowState that the first-load collector and
                            // PageSelectedCollector receive, so both can scroll this row.
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                state = lazyRowState,
                                contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // A tab with a null name shows as empty text.
                                itemsIndexed(tabTitles) { index, item ->
                                    Text(
                                        text = item.name ?: "",
                                        modifier = Modifier
                                            .onGloballyPositioned {
                                                // Only the first tab's bounds are recorded; they
                                                // anchor the first guide overlay.
                                                if (index == 0) {
                                                    popupPosition.value = it.boundsInRoot()
                                                }
                                            }
                                            .noRippleClickable(
                                                onClick = {
                                                    coroutineScope.launch {
                                                        // Tapping a tab animates the pager; the resulting
                                                        // currentPage change then reaches the page collector
                                                        // above.
                                                        pagerState.animateScrollToPage(index)
                                                    }
                                                }
                                            )
                                    )
                                }
                            }
                            // A 30 dp wide fade is pinned over the right end of the tab strip. It
                            // runs from transparent to pale blue when the title is fully
                            // transparent on the recommend tab, stays transparent in dark mode,
                            // and goes to translucent white otherwise.
                            Box(
                                Modifier
                                    .width(30.dp)
                                    .height(40.dp)
                                    .padding(bottom = 18.dp)
                                    .align(Alignment.BottomEnd)
                                    .background(
                                        Brush.horizontalGradient(
                                            listOf(
                                                Color.Transparent,
                                                if (isSearchShowOnIndex0 == 0f && viewModel.isRecommendTab) {
                                                    Color(0xFFB1EAFD).copy(alpha = 0.9f)
                                                } else if (viewModel.isDarkMode) {
                                                    Color.Transparent
                                                } else {
                                                    Color.White.copy(alpha = 0.9f)
                                                }
                                            )
                                        )
                                    )
                            )
                        }
                        // Holds the action slots on the right end of the title row, lifted 18 dp
                        // like the fade.
                        Row(
                            Modifier
                                .padding(bottom = 18.dp)
                                .wrapContentWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // Visible when the recommend tab's alpha is exactly 1f, when the
                            // discover tab's alpha is exactly 0f, in dark mode, or on any tab that
                            // is neither recommend nor discover. Intermediate alphas such as 0.5f
                            // therefore hide it on those two tabs.
                            val searchVisible = (isSearchShowOnIndex0 == 1f && viewModel.isRecommendTab)
                                    || (searchVisiableOnDiscover == 0f && isDiscoverTab.value)
                                    || viewModel.isDarkMode
                                    || (!viewModel.isRecommendTab && !viewModel.isRecommendTab && !isDiscoverTab.value)
                            AnimatedVisibility(
                                visible = searchVisible,
                                modifier = Modifier.padding(0.dp, 0.dp, 12.dp, 0.dp),
                                enter = scaleIn(),
                                exit = scaleOut()
                            ) {
                            }
                            // The extra slot is composed only when the observed activity config's
                            // appOpen flag converts to true.
                            val activityConfig by viewModel.activityConfig.observeAsState()
                            if (activityConfig?.appOpen.toBooleanNonNull()) {
                                AnimatedVisibility(
                                    visible = !viewModel.isDarkMode,
                                    enter = scaleIn(),
                                    exit = scaleOut()
                                ) {
                                }
                            }
                            AnimatedVisibility(
                                visible = !viewModel.isDarkMode,
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                            }
                        }
                    }
                    // The divider fades in together with the title background, because it uses the
                    // same alpha.
                    if (viewModel.isRecommendTab) {
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .alpha(isSearchShowOnIndex0),
                            color = Color(0xFFECEEEF),
                            thickness = 0.5.dp
                        )
                    }
                }
                // Centres a 40 dp spinner over the whole content while showLoadingView is set.
                if (viewModel.showLoadingView) {
                    Box(
                        Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                    ) {
                        // The spinner is the platform ProgressBar view wrapped through
                        // AndroidView.
                        AndroidView(factory = { ProgressBar(it) })
                    }
                }
                // Both guide overlays are gated on showGuide and each one then adds its own
                // condition.
                if (viewModel.showGuide) {
                    // The first guide waits until the first tab has been laid out (bottom above
                    // zero) and hides for good once tapped. The tap resets the rect and sets the
                    // saveable flag.
                    if (popupPosition.value.bottom > 0f && !firstGuideDismissed.value) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .noRippleClickable(
                                    onClick = {
                                        popupPosition.value = Rect(0f, 0f, 0f, 0f)
                                        firstGuideDismissed.value = true
                                    }
                                )
                        ) {
                            // The mask starts at the first tab's left edge, 45 dp above its
                            // bottom, and spans 65% of the root width; for example, a root width
                            // of 1080 px gives 702f.
                            GuideMask(
                                offset = Offset(
                                    popupPosition.value.left,
                                    popupPosition.value.bottom - dpToPx(45.dp)
                                ),
                                width = 0.65f * dialogWidth.value
                            )
                            // The hint image and label sit 47 dp from the left, with their top at
                            // the first tab's bottom after converting that pixel value to dp.
                            Column(
                                Modifier.offset(47.dp, pxToDp(popupPosition.value.bottom)),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(painter = painterResource(id = R.mipmap.ic_guide_main_6), contentDescription = "")
                                Box(
                                    Modifier
                                        .padding(top = 9.dp)
                                        .height(38.dp)
                                        .background(Color(0x66000000), shape = MaterialTheme.shapes.extraLarge)
                                        .border(0.5.dp, Color.White, MaterialTheme.shapes.extraLarge),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "开始体验",
                                        modifier = Modifier.padding(horizontal = 24.dp),
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        lineHeight = 16.sp
                                    )
                                }
                            }
                        }
                    }
                    // The second guide needs a positive y in popupPositionPref, which this
                    // function only hands to the pages, and showGuideNext; a tap anywhere clears
                    // showGuideNext.
                    if (popupPositionPref.value.y > 0f && viewModel.showGuideNext) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .noRippleClickable(
                                    onClick = {
                                        viewModel.showGuideNext = false
                                    }
                                )
                        ) {
                            // The mask matches the recorded rectangle's size exactly, with square
                            // corners.
                            GuideMask(
                                offset = popupPositionPref.value,
                                width = popupPositionPrefSize.value.width.toFloat(),
                                height = popupPositionPrefSize.value.height.toFloat(),
                                radius = 0f
                            )
                            // The hint is placed 30 dp left of the target's x, and its top is the
                            // target's y plus its height plus dpToPx(5.dp), run through pxToDp.
                            // For example, y 300 and height 100 put it at 400 px plus that gap.
                            // Alignment.End lines the image and button up on their right edge.
                            Column(
                                Modifier.offset(
                                    pxToDp(popupPositionPref.value.x) - 30.dp,
                                    pxToDp(
                                        popupPositionPref.value.y + popupPositionPrefSize.value.height
                                                + dpToPx(5.dp)
                                    )
                                ),
                                horizontalAlignment = Alignment.End
                            ) {
                                Image(painter = painterResource(id = R.mipmap.ic_guide_main_7), contentDescription = "")
                                Box(
                                    Modifier
                                        .padding(top = 9.dp, end = 5.dp)
                                        .height(38.dp)
                                        .background(Color(0x66000000), shape = MaterialTheme.shapes.extraLarge)
                                        .border(0.5.dp, Color.White, MaterialTheme.shapes.extraLarge),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "开始体验",
                                        modifier = Modifier.padding(horizontal = 24.dp),
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        lineHeight = 16.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}

/** The current tab list of [pageFirst]'s state, as its pieces read it. */
internal fun getTabTitles(tabTitles: State<List<HomeMainPageConfigBean>>): List<HomeMainPageConfigBean> = tabTitles.value

/** The current banner list of the 首页 header, as its pieces read it. */
internal fun getBannerList(bannerList: State<List<HomeMainPageBean>>): List<HomeMainPageBean> = bannerList.value

/**
 * Writing this state recomposes its readers, such as the search-visibility rule in the title row.
 */
internal fun setDiscoverTab(isDiscoverTab: MutableState<Boolean>, value: Boolean) {
    isDiscoverTab.value = value
}

/**
 * A new colour here repaints the status-bar strip and the tab row background on the next
 * recomposition.
 */
internal fun setTitleColor(titleColor: MutableState<Color>, value: Color) {
    titleColor.value = value
}

/**
 * Reads the current title colour without subscribing beyond what the caller's own scope does.
 */
internal fun getTitleColor(titleColor: MutableState<Color>): Color = titleColor.value

/**
 * Returns the last observed title alpha; it is 0f before the first LiveData emission.
 */
internal fun getSearchShowOnIndex0(isSearchShowOnIndex0: State<Float>): Float = isSearchShowOnIndex0.value

/**
 * Returns the observed icon list itself, not the sheet's working copy.
 */
internal fun getIconListAll(iconListAll: State<List<FunMainBean>>): List<FunMainBean> = iconListAll.value

/**
 * Returns the observed parent tag list itself, not the working copy that the sheet edits.
 */
internal fun getListParentUserTags(listParentUserTags: State<List<ParentItem>>): List<ParentItem> = listParentUserTags.value

/**
 * True until the first non-empty tab list has been seen.
 */
internal fun getIsFirst(isFirst: MutableState<Boolean>): Boolean = isFirst.value

/**
 * Setting this to false stops the first-load collector from scrolling the tab row back to item 0.
 */
internal fun setIsFirst(isFirst: MutableState<Boolean>, value: Boolean) {
    isFirst.value = value
}

/**
 * Returns the root box's measured width in pixels, or 0 before the first layout.
 */
internal fun getDialogWidth(dialogWidth: MutableState<Int>): Int = dialogWidth.value
