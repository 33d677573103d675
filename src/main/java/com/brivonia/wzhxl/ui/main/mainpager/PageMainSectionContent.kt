/*
 * Renders one section of a home-page list, choosing what to draw from the componentName of the
 * listOrder entry at the given index. Every section reads its data from State values passed to the
 * constructor, so a section recomposes when its data changes, and most sections shrink to a
 * zero-height Spacer when their data is empty or null. Some sections also write to shared state:
 * the core card grid writes the third card's root position and size into popupPositionPref and
 * popupPositionPrefSize, and the course section scrolls the shared list state. The banner section
 * runs its own auto-advance loop and also watches viewModel.bannerPaused, jumping back to the
 * first page whenever that value becomes true.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.view.MotionEvent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.ArtcleBean
import com.brivonia.wzhxl.model.BookRecomBean
import com.brivonia.wzhxl.model.CourseItemBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.HotTestItemBean
import com.brivonia.wzhxl.model.MainPagerBean
import com.brivonia.wzhxl.model.MedationTimeBean
import com.brivonia.wzhxl.model.NewbieActInfoBean
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.VideoItemBean
import com.brivonia.wzhxl.utils.titleBar
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.getEmpty
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Opts into the experimental Material, Foundation, Glide and Compose UI APIs used below, such as
 * ModalBottomSheetState, HorizontalPager, GlideImage and pointerInteropFilter.
 */
@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalFoundationApi::class,
    ExperimentalGlideComposeApi::class,
    ExperimentalComposeUiApi::class
)
/**
 * The caller builds this holder with all section inputs and invokes it once per lazy list item.
 * The State fields are read during composition, so a change in any of them recomposes only the
 * sections that read it. listSate is wrapped in a Ref.ObjectRef, so the scroll callback reads its
 * current element when it runs, not when this object was built.
 */
internal class PageMainSectionContent(
    val viewModel: MainModel,

    val coroutineScope: CoroutineScope,

    val sheetState: ModalBottomSheetState,

    val listOrder: State<List<MainPagerBean>>,

    val coreList: State<List<HomeMainPageBean>>,
    val fragmentMain: FragmentActivity,
    val popupPositionPref: MutableState<Offset>,
    val popupPositionPrefSize: MutableState<IntSize>,
    val iconList: State<List<FunMainBean>>,
    val medationItem: State<MedationTimeBean?>,
    val bannerList: State<List<HomeMainPageBean>>,
    val topList: State<List<RecommendTopBean>>,
    val iconWidth: MutableState<Float>,
    val wzhVideoList: State<List<VideoItemBean>>,
    val artcleList: State<List<ArtcleBean>>,
    val courseList: State<List<CourseItemBean>>,
    val listSate: Ref.ObjectRef<LazyListState>,
    val titleHeight: Int,
    val testList: State<List<HotTestItemBean>>,

    val bookItem: State<BookRecomBean?>,
    val newbieActInfo: State<NewbieActInfoBean?>
) {
    /**
     * index must be a valid position in listOrder.value, or the lookup throws. Each branch
     * compares componentName with a PresetKeys constant or a string literal. A name that matches
     * no branch emits nothing. This differs from the empty-data cases, which emit a zero-height
     * Spacer.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = listOrder.value[index]
        // Core business grid: one large card on the left and up to two stacked cards on the right,
        // all with the same height.
        if (item.componentName == PresetKeys.coreBusinessKey) {
            // An empty coreList skips the grid and emits the zero-height Spacer further down.
            if (!coreList.value.isNullOrEmpty()) {
                // The two children below have equal weight, so each one gets half of the width
                // left after the 16 dp side paddings and the 10 dp spacer.
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // measured height of the left card, the right column takes the same height
                    var heightHalf by rememberSaveable {
                        // Starts at 0, so the right column has zero height on the first pass. It
                        // grows only after onGloballyPositioned reports the left card's measured
                        // pixel height. rememberSaveable keeps the last measured value, so a
                        // restored item does not start collapsed.
                        mutableStateOf(0)
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .onGloballyPositioned {
                                // The height is in pixels; the right Box converts it with pxToDp.
                                // Writing this state triggers another pass that resizes the right
                                // column.
                                heightHalf = it.size.height
                            }
                    ) {
                        // Index 0 always exists here, because the branch was entered only for a
                        // non-empty list.
                        val firstItem = coreList.value[0]
                        // The 332:342 aspect ratio sets the left card's height from its width. For
                        // example, a card 160 dp wide is about 164.8 dp tall, and that height then
                        // drives the right column. The click handler wraps the item in a
                        // Ref.ObjectRef, builds a CoreBusinessClickAction and invokes it right
                        // away. The shadow clips to the 8 dp rounded shape.
                        GlideImage(
                            model = firstItem.picture,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .noRippleClickable { CoreBusinessClickAction(fragmentMain, Ref.ObjectRef<HomeMainPageBean>().apply { element = firstItem })() }
                                .aspectRatio(332f / 342)
                                .shadow(
                                    8.dp,
                                    RoundedCornerShape(8.dp),
                                    true,
                                    colorResource(id = R.color.alpha_60_black),
                                    colorResource(id = R.color.alpha_40_black)
                                )
                                .align(Alignment.Center),
                            contentScale = ContentScale.FillWidth,
                            loading = placeholder(R.mipmap.ic_main_consult),
                            failure = placeholder(R.mipmap.ic_main_consult)
                        )
                    }
                    // Gap between the two halves. It counts against the width that the weights
                    // share out.
                    Spacer(modifier = Modifier.width(10.dp))
                    // The height is forced to the left card's measured height so that both halves
                    // line up. While heightHalf is still 0, this Box is zero height.
                    Box(modifier = Modifier
                        .weight(1f)
                        .height(pxToDp(heightHalf.toFloat())), contentAlignment = Alignment.Center) {
                        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                            // With a single entry the right column stays empty. The second and
                            // third images each take weight 1f, so two images split the height
                            // equally after the 8 dp spacer.
                            if (coreList.value.size > 1) {
                                val secondItem = coreList.value[1]
                                // Same pattern as the first card, but the click runs
                                // CoreLogFirstAction and the shadow is smaller, at 4 dp.
                                GlideImage(
                                    model = secondItem.picture,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .noRippleClickable { CoreLogFirstAction(fragmentMain, Ref.ObjectRef<HomeMainPageBean>().apply { element = secondItem })() }
                                        .weight(1f)
                                        .shadow(
                                            4.dp,
                                            RoundedCornerShape(8.dp),
                                            true,
                                            colorResource(id = R.color.alpha_60_black),
                                            colorResource(id = R.color.alpha_40_black)
                                        ),
                                    contentScale = ContentScale.FillWidth,
                                    loading = placeholder(R.mipmap.ic_main_course),
                                    failure = placeholder(R.mipmap.ic_main_course)
                                )
                                // This spacer is emitted only together with the second image, so a
                                // lone placeholder box below gets no gap above it.
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                            // The third entry is optional. When it is present, its layout position
                            // is also written to the shared popup states.
                            if (coreList.value.size > 2) {
                                val thirdItem = coreList.value[2]
                                // The click handler wraps the third item and runs
                                // CoreLogSecondAction.
                                GlideImage(
                                    model = thirdItem.picture,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .noRippleClickable { CoreLogSecondAction(fragmentMain, Ref.ObjectRef<HomeMainPageBean>().apply { element = thirdItem })() }
                                        .weight(1f)
                                        .shadow(
                                            4.dp,
                                            RoundedCornerShape(8.dp),
                                            true,
                                            colorResource(id = R.color.alpha_60_black),
                                            colorResource(id = R.color.alpha_40_black)
                                        )
                                        .onGloballyPositioned {
                                            // The root coordinates and pixel size of the third
                                            // card go into the shared popupPositionPref and
                                            // popupPositionPrefSize states, which this class never
                                            // reads. The callback runs whenever the card's global
                                            // position changes, so the values follow scrolling.
                                            popupPositionPref.value = it.positionInRoot()
                                            popupPositionPrefSize.value = it.size
                                        },
                                    contentScale = ContentScale.FillWidth,
                                    loading = placeholder(R.mipmap.ic_main_trian),
                                    failure = placeholder(R.mipmap.ic_main_trian)
                                )
                            } else {
                                // With no third entry, an empty weighted Box takes its place. This
                                // keeps the second image in the top half instead of stretching it
                                // to the full column height.
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f))
                            }
                        }

                    }
                }

            } else {
                // A zero-height placeholder, so the lazy item still emits content when there is no
                // data. Most branches below repeat this pattern.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        } else if (item.componentName == PresetKeys.quickAccessKey) {

            // Quick access: rendered only when iconList has entries.
            if (!iconList.value.isNullOrEmpty()) {
                // 间隔 + 内容
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The icon grid itself comes from itemIcon, which gets the bottom sheet state
                    // and the view model so it can act on them.
                    itemIcon(iconList.value, fragmentMain, sheetState, viewModel)
                }
            } else {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        } else if (item.componentName == PresetKeys.meditationEntryKey) {
            // Meditation entry: rendered only when medationItem holds a value. The branch then
            // reads several of that value's resource ids and its color with !!.
            if (medationItem.value != null) {
                // 入口

                val progress by DownHelper.progressLiveData.observeAsState(-1)
                // Local alias for the current meditation bean; the background image reads it.
                val cb = medationItem.value
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                    .noRippleClickable {
                        // A fresh OpenMeditationAction is built and invoked on each click of the
                        // whole card.
                        OpenMeditationAction(fragmentMain, viewModel)()
                    },
                    contentAlignment = Alignment.TopStart

                ){
                    // The background sets the card's height at 110/343 of its width; for example,
                    // 343 dp wide gives 110 dp. The Column below is drawn on top of it because a
                    // Box stacks its children.
                    Image(painter = painterResource(id = cb?.bgInt!!), contentDescription = "",  modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(343f / 110), contentScale = ContentScale.FillWidth)
                    // Overlay content: a title row, then a white panel holding the name, remark
                    // and progress or play icon.
                    Column {
                        Row(modifier = Modifier
                            .padding(start = 14.dp, top = 10.dp, end = 0.dp, bottom = 7.dp)
                            , verticalAlignment = Alignment.CenterVertically) {
                            //  title
                            Image(painter = painterResource(id = medationItem.value?.flowInt!!), contentDescription = "", modifier = Modifier
                                .size(20.dp)
                                .padding(end = 6.dp)
                                , contentScale = ContentScale.Inside
                                )
                            // The title color comes from the bean, not from a resource.
                            Text(text = medationItem.value?.title.getEmpty(), color = medationItem.value?.color!!
                                        , fontSize = 14f.sp, fontWeight = FontWeight.Bold, lineHeight = 14.sp)
                        }
                        // The white panel keeps a 327:65 ratio of the width left inside the 8 dp
                        // paddings, so it scales with the card.
                        Row (modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp, end = 8.dp)
                                .aspectRatio(327f / 65)
                                .background(Color.White, shape = RoundedCornerShape(6.dp))
                            , verticalAlignment = Alignment.CenterVertically){
                            // The weighted Column takes all width not used by the icon box.
                            // SpaceBetween pins the name to the top and the remark to the bottom.
                            Column(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f)
                                    .padding(start = 12.dp, top = 13.dp, end = 11.dp, bottom = 12.dp),
                                verticalArrangement = Arrangement.SpaceBetween
                            ) {
                                // The name is capped to one line with an ellipsis, so long names
                                // cannot push the icon out.
                                Text(text = medationItem.value?.name.getEmpty(), modifier = Modifier, color = colorResource(id = R.color.text_main)
                                    , fontSize = 13.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start,
                                    lineHeight = 13.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1)
                                // The remark is also capped to one line with an ellipsis.
                                Text(text = medationItem.value?.remark.getEmpty(), modifier = Modifier, color = Color(0xFF999DA6)
                                    , fontSize = 12.sp, textAlign = TextAlign.Start,
                                    lineHeight = 12.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1)
                            }

                            // Holds either the download ring or the play icon, both sized 33 dp.
                            Box(modifier = Modifier.padding(end = 16.dp,bottom = 0.dp), contentAlignment = Alignment.Center){
                                // progress starts at -1, the observeAsState initial value, until
                                // DownHelper emits. Only values 0 to 99 show the ring. For
                                // example, 42 draws a ring at 0.42 with the label "42%", while -1
                                // and 100 both fall through to the play icon.
                                if(progress >= 0 && progress < 100){
                                    // Divides by 100f to map the integer percent onto the 0 to 1
                                    // range the indicator expects.
                                    CircularProgressIndicator(progress = progress / 100f , modifier = Modifier
                                        .size(33.dp) , color = Color(0xFFCCD2D4), strokeWidth = 1.8.dp ,backgroundColor = Color(0xFFECEEEF)
                                        , strokeCap = StrokeCap.Round)
                                    // Aligned to the bottom, so the smaller percent sign sits low
                                    // beside the number, raised 2 dp by its padding.
                                    Row(verticalAlignment = Alignment.Bottom) {
                                        Text(text = progress.toString(), color = Color(0xFF656A73), fontSize = 13.sp, fontWeight = FontWeight.Bold, lineHeight = 13.sp)
                                        Text(text = "%", color = Color(0xFF656A73), fontSize = 8.sp, fontWeight = FontWeight.Bold
                                            , modifier = Modifier.padding(bottom = 2.dp), lineHeight = 8.sp
                                        )
                                    }
                                }else{
                                    // Play icon, shown when no download is in progress or once it
                                    // reaches 100.
                                    Image(painter = painterResource(id = medationItem.value?.playInt!!), contentDescription = "", modifier = Modifier
                                        .size(33.dp)
                                        )
                                }

                            }
                        }
                    }
                }
            } else {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        } else if (item.componentName == "Banner") {
            if (!bannerList.value.isNullOrEmpty()) {
                // 轮播
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // pageCount is a lambda that reads bannerList each time, so the pager follows
                    // changes in the list size.
                    val pagerState = rememberPagerState(initialPage = 0, pageCount = {
                        bannerList.value.size
                    })
                    // Pause signal from the view model, observed with a default of false.
                    val lastPush = viewModel.bannerPaused.observeAsState(false)
                    // true while the banner is being touched
                    var inFocus by remember {
                        // Plain remember, so this resets whenever the item leaves composition.
                        mutableStateOf(false)
                    }

                    // Keyed on Unit, so one collector runs for as long as this item stays
                    // composed. snapshotFlow emits the current value and then each change. Every
                    // true value with a non-empty list snaps the pager back to page 0 without
                    // animation.
                    LaunchedEffect(Unit) {
                        snapshotFlow { lastPush.value }.collect {
                            if (it && bannerList.value.isNotEmpty()) {
                                pagerState.scrollToPage(0)
                            }
                        }
                    }
                    // Auto-advance loop keyed on pagerState; it is cancelled when the item leaves
                    // composition. A touch skips the step due at that tick but does not restart
                    // the 4-second timer.
                    LaunchedEffect(pagerState) {
                        while (true) {
                            delay(4000)
                            if (!inFocus && bannerList.value.isNotEmpty()) {
                                // The modulo wraps the last page back to the first. For example,
                                // with 3 banners on page 2, the next page is (2 + 1) % 3 = 0.
                                pagerState.animateScrollToPage((pagerState.currentPage + 1) % bannerList.value.size)
                            }
                        }
                    }

                    // The pager and each page use the same 343:92 ratio, so an image fills its
                    // page exactly.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(343f / 92)
                            .pointerInteropFilter {
                                // inFocus is true only while the latest event is a down or a move.
                                // An up or a cancel clears it, so auto-advance resumes at the next
                                // tick.
                                inFocus = it.action == MotionEvent.ACTION_DOWN || it.action == MotionEvent.ACTION_MOVE
                                // Returning false leaves the event unconsumed, so the pager still
                                // receives swipes and the images still receive clicks.
                                false
                            },
                        pageSpacing = 12.dp
                    ) { page ->
                        val bannerItem = bannerList.value[page]
                        // Each click wraps the page's bean in a Ref.ObjectRef and invokes a new
                        // BannerClickAction.
                        GlideImage(
                            model = bannerItem.picture, contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(343f / 92)
                                .noRippleClickable { BannerClickAction(Ref.ObjectRef<HomeMainPageBean>().apply { element = bannerItem }, fragmentMain)() },
                            contentScale = ContentScale.FillWidth
                        )
                    }

                    // The indicator is hidden for a single banner, where it would show only one
                    // dot.
                    if (bannerList.value.size > 1) {
                        // Accompanist indicator overlaid at the bottom center of the Box and
                        // driven by the same pagerState, so it tracks both swipes and
                        // auto-advance.
                        HorizontalPagerIndicator(pagerState = pagerState,
                            pageCount = bannerList.value.size,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 6.dp),
                            activeColor = Color(0xFF01A6FE),
                            inactiveColor = colorResource(id = R.color.alpha_60_white),
                            indicatorWidth = 12.dp,
                            indicatorHeight = 3.dp,
                            spacing = 6.dp,
                            indicatorShape = RoundedCornerShape(10.dp))
                    }

                }
            } else {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        } else if (item.componentName == PresetKeys.rankBoardKey) {
            // Rank board: rendered only when topList has entries.
            if (!topList.value.isNullOrEmpty()) {
                // 间隔 + 内容
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When the rank board is the last section, it gets a white 20 dp band above it
                    // and a white 16 dp band below it. Otherwise a transparent 20 dp gap follows
                    // it and nothing precedes it.
                    if (index == listOrder.value.size - 1) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            thickness = 20.dp
                        )
                    }
                    // iconWidth is read here, so a change in it recomposes this section.
                    itemTop(topList.value, coroutineScope, iconWidth.value,fragmentMain)
                    if (index == listOrder.value.size - 1) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            thickness = 16.dp
                        )
                    } else {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Transparent,
                            thickness = 20.dp
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        } else if (item.componentName == "like") {
            // This branch has no empty check; itemInterest is always composed.
            itemInterest(viewModel, coroutineScope, sheetState)
        } else if (item.componentName == "like_Video") {

            // Video section: rendered only when wzhVideoList has entries.
            if (!wzhVideoList.value.isNullOrEmpty()) {
                // 间隔 + 内容
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // toMutableList hands itemMainVideo a new list copy instead of the State's own
                    // list.
                    itemMainVideo(viewModel, wzhVideoList.value.toMutableList(), fragmentMain)
                    // This separator depends on artcleList, not on the videos, so it appears only
                    // when the article section has content.
                    if (!artcleList.value.isNullOrEmpty()) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFFF2F4F5),
                            thickness = 8.dp
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        } else if (item.componentName == "like_Artcle") {

            // Article section: rendered only when artcleList has entries.
            if (!artcleList.value.isNullOrEmpty()) {
                // 间隔 + 内容
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The header passes two literal strings, an icon and an ArticleMoreClick
                        // handler to titleBar.
                        titleBar(
                            "精选好文",
                            "更多文章",
                            R.mipmap.ic_title_artcle,
                            ArticleMoreClick(fragmentMain))
                    }
                    // Every article is composed inside this one lazy item, so the whole article
                    // list composes at once rather than lazily.
                    artcleList.value.forEachIndexed { itemIndex, itemData ->
                        itemArtcle(itemIndex, itemData)
                    }
                    // This separator depends on courseList, so it appears only when the course
                    // section has content.
                    if (!courseList.value.isNullOrEmpty()) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFFF2F4F5),
                            thickness = 8.dp
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        } else if (item.componentName == "like_Course") {

            // Course section: rendered only when courseList has entries.
            if (!courseList.value.isNullOrEmpty()) {
                // 间隔 + 内容
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The lambda passed to itemCourse launches a scroll of the shared list by
                    // titleHeight. animateScrollBy takes pixels, so titleHeight is used as a pixel
                    // distance. listSate.element is read at the moment of the call.
                    itemCourse(fragmentMain, viewModel, {
                        coroutineScope.launch {
                            listSate.element.animateScrollBy(titleHeight.toFloat())
                        }
                    })
                    // This separator depends on testList, so it appears only when the test section
                    // has content.
                    if (!testList.value.isNullOrEmpty()) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFFF2F4F5),
                            thickness = 8.dp
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        } else if (item.componentName == "like_Ceping") {

            // Test section: rendered only when testList has entries.
            if (!testList.value.isNullOrEmpty()) {
                // 标题 + 内容
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Header with a PresetCepingMoreAction bound to the shared coroutine
                        // scope.
                        titleBar(
                            "热门测评",
                            "更多测评",
                            R.mipmap.ic_title_test,
                            PresetCepingMoreAction(coroutineScope))
                    }
                    // As with the articles, each test row is composed inside this single item, not
                    // as a lazy child.
                    testList.value.forEachIndexed { itemIndex, itemData ->
                        itemTest(itemIndex, itemData, fragmentMain)
                    }
                    // The separator appears when either the book bean or the newbie activity bean
                    // exists, the same condition the book section uses.
                    if (bookItem.value != null || newbieActInfo.value != null) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFFF2F4F5),
                            thickness = 8.dp
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        } else if (item.componentName == "like_Book") {

            // The book section shows when either value is non-null. Both nullable values are
            // passed on, so itemBook must handle whichever one is missing.
            if (bookItem.value != null || newbieActInfo.value != null) {
                // 间隔 + 内容
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    itemBook(bookItem.value, newbieActInfo.value, iconWidth.value,fragmentMain,viewModel)
                    // No trailing separator when the book section is the last entry in listOrder.
                    if (index != listOrder.value.size - 1) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFFF2F4F5),
                            thickness = 8.dp
                        )
                    }
                }
            } else {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp))
            }
        }
    }
}
