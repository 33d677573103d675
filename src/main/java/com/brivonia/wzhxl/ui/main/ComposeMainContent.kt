package com.brivonia.wzhxl.ui.main

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.iconFlow
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.redpoint
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
internal class ComposeMainContent(
    private val activity: ComposeMainActivity
) {
    private fun TabIconView(it: HomeTabBean) =
        { ctx: Context ->
            ImageView(ctx).apply {
                it.icon?.let { icon -> setImageResource(icon) }
            }
        }

    private fun BackClickAction(mainActivity: ComposeMainActivity) =
        {
            mainActivity.onBackPressedDispatcher.onBackPressed()
        }

    private fun PlayClickAction(mainActivity: ComposeMainActivity) =
        {
            mainActivity.playerModel.play()
        }

    @Composable
    operator fun invoke() {
        val statusBarColor by activity.mainModel.statusBarColor.observeAsState(Color.White)
        val bgWhiteFlag by activity.mainModel.bgWhiteFlag.observeAsState(true)
        val systemUiController = rememberSystemUiController()
        val marketPop by activity.mainModel.marketPop.observeAsState()
        LaunchedEffect(bgWhiteFlag) {
            systemUiController.setStatusBarColor(
                color = statusBarColor,
                darkIcons = bgWhiteFlag
            )
            systemUiController.setNavigationBarColor(
                color = statusBarColor,
                darkIcons = bgWhiteFlag
            )
        }
        val homeTabs by activity.mainModel.homeTabs.observeAsState(ArrayList<HomeTabBean>())
        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                val pagerState = rememberPagerState(initialPage = activity.mainModel.selectedTabIndex) {
                    homeTabs.size
                }
                val coroutineScope = rememberCoroutineScope()
                LaunchedEffect(activity.mainModel.selectedTabIndex) {
                    if (pagerState.currentPage < homeTabs.size) {
                        pagerState.animateScrollToPage(activity.mainModel.selectedTabIndex)
                    }
                }
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        if (page in homeTabs.indices) {
                            activity.onTabSelected(page)
                        }
                    }
                }
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    userScrollEnabled = false
                ) { page ->
                    activity.TabPage(this, homeTabs[page])
                }
                val darkTabBar = activity.mainModel.darkTabBar.observeAsState(false)
                if (activity.mainModel.showTabBar) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .background(if (darkTabBar.value) Color(0xFF1F1F1F) else Color.White)
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        homeTabs.forEachIndexed { i, homeBean ->
                            // The 我的 tab shows its count as a dot.
                            val isPoint = homeBean.name == "我的"
                            Box(modifier = Modifier.weight(1f).noRippleClickable {
                                activity.mainModel.selectedTabIndex = i
                                coroutineScope.launch { pagerState.scrollToPage(i) }
                            }, contentAlignment = Alignment.BottomCenter) {
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    Box(modifier = Modifier.padding(top = 5.dp)) {
                                        if (i == pagerState.currentPage) {
                                            AndroidView(
                                                factory = TabIconView(homeBean),
                                                modifier = Modifier.size(28.dp)
                                            )
                                        } else {
                                            Image(
                                                painter = if (i == pagerState.currentPage) {
                                                    painterResource(id = homeBean.icon!!)
                                                } else {
                                                    painterResource(id = homeBean.selectIcon!!)
                                                },
                                                contentDescription = "",
                                                modifier = Modifier.size(28.dp)
                                            )
                                        }
                                    }
                                    Text(
                                        text = getEmpty(homeBean.name),
                                        modifier = Modifier.padding(bottom = 5.dp),
                                        color = if (i == pagerState.currentPage) {
                                            Color(0xFF01A6FE)
                                        } else {
                                            colorResource(id = R.color.text_sub_two) // text_sub_two
                                        },
                                        fontSize = 10.sp,
                                        fontWeight = if (i == pagerState.currentPage) {
                                            FontWeight.Medium
                                        } else {
                                            FontWeight.Normal
                                        }
                                    )
                                }
                                LogUtils.logd("notifyMsgNum UI $i:${homeBean.unReadCount}")
                                if (activity.mainModel.unreadCounts[i] > 0) {
                                    LogUtils.logd("notifyMsgNum UI true $i:${homeBean.unReadCount}")
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.TopCenter)
                                            .padding(
                                                top = if (isPoint) {
                                                    8.dp
                                                } else {
                                                    2.dp
                                                }
                                            )
                                            .offset(
                                                10.dp, 0.dp
                                            )
                                    ) {
                                        redpoint(
                                            activity.mainModel.unreadCounts[i].toString(),
                                            isPoint
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                Row(modifier = Modifier.navigationBarsPadding()) {}
            }
            if (activity.playerModel.isVideoMode) {
                val isPlaying by activity.playerModel.isPlaying.observeAsState(true)
                var isSeekShow by rememberSaveable { mutableStateOf(false) }
                var seekJob by remember { mutableStateOf<Job?>(null) }
                val seekScope = rememberCoroutineScope()
                val interactionSource = remember { MutableInteractionSource() }
                Box(modifier = Modifier.fillMaxSize()
                    .background(Color.Black)
                    .pointerInput(Unit) {
                        // a tap toggles the controls; while playing they hide again after a while
                        detectTapGestures(onTap = {
                            seekJob?.cancel()
                            isSeekShow = !isSeekShow
                            if (isSeekShow && isPlaying) {
                                seekJob = seekScope.launch {
                                    delay(3000)
                                    isSeekShow = false
                                }
                            }
                        })
                    }) {
                    var isSeeking by rememberSaveable { mutableStateOf(false) }
                    var seekProgress by rememberSaveable { mutableStateOf(0f) }
                    var progress by rememberSaveable { mutableStateOf(0f) }
                    AndroidView(
                        factory = { activity.videoContainer },
                        modifier = Modifier.fillMaxSize()
                            .pointerInput(Unit) {
                                detectHorizontalDragGestures(
                                    onDragEnd = { progress = 0f },
                                    onDragCancel = { progress = 0f }
                                ) { _, dragAmount ->
                                    progress += dragAmount
                                }
                            }
                            .pointerInput(Unit) {
                                detectTapGestures(onPress = { progress = 0f })
                            },
                        update = {}
                    )
                    var isPressed by rememberSaveable { mutableStateOf(false) }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.18f)
                            .align(Alignment.TopStart)
                            .fillMaxHeight()
                            .pointerInput(Unit) {
                                detectTapGestures(onPress = {
                                    isPressed = true
                                    tryAwaitRelease()
                                    isPressed = false
                                })
                            }
                            .pointerInput(Unit) {
                                detectDragGesturesAfterLongPress(
                                    onDragEnd = { isPressed = false },
                                    onDragCancel = { isPressed = false }
                                ) { _, _ -> }
                            }
                    )
                    if (progress != 0f) {
                        Text(
                            text = getEmpty(activity.playerModel.progressTip),
                            color = Color.White,
                            fontSize = 12.sp,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 50.dp)
                                .background(
                                    colorResource(id = R.color.alpha_60_black),
                                    RoundedCornerShape(50.dp)
                                )
                                .padding(horizontal = 5.dp, vertical = 2.dp)
                        )
                    }
                    if (isSeekShow) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .systemBarsPadding()
                                .height(45.dp)
                                .padding(horizontal = 24.dp)
                                .align(Alignment.TopStart),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_back_white),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(30.dp)
                                    .fillMaxHeight()
                                    .noRippleClickable { BackClickAction(activity).invoke() }
                            )
                        }
                    }
                    if (!isPlaying) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_play_v),
                            contentDescription = "",
                            modifier = Modifier
                                .size(56.dp)
                                .align(Alignment.Center)
                                .noRippleClickable {
                                    PlayClickAction(activity).invoke()
                                }
                        )
                    }
                    Box(
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (isSeeking || isSeekShow) {
                                Text(
                                    text = activity.playerModel.currentTimeText,
                                    modifier = Modifier.padding(
                                        start = 12.dp,
                                        top = 0.dp,
                                        end = 12.dp,
                                        bottom = 0.dp
                                    ),
                                    color = Color.White,
                                    fontSize = 12.sp
                                )
                            }
                            Box(modifier = Modifier.weight(1f)) {
                                Slider(
                                    value = if (isSeeking) seekProgress else activity.playerModel.currentProgress,
                                    onValueChange = { value: Float ->
                                        seekJob?.cancel()
                                        isSeekShow = true
                                        isSeeking = true
                                        seekProgress = value
                                        activity.playerModel.onSeeking(value)
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        // keeps taps on the bar from toggling the controls
                                        .pointerInput(Unit) {
                                            detectTapGestures { }
                                        }
                                        .padding(
                                            bottom = (if (!isSeeking && !isSeekShow) 7 else 0).dp
                                        )
                                        .height((if (!isSeeking && !isSeekShow) 2 else 15).dp),
                                    onValueChangeFinished = {
                                        isSeeking = false
                                        seekJob?.cancel()
                                        seekJob = seekScope.launch {
                                            delay(3000)
                                            isSeekShow = false
                                        }
                                    },
                                    thumb = {
                                        if (isSeeking || isSeekShow) {
                                            SliderDefaults.Thumb(interactionSource = interactionSource)
                                        }
                                    },
                                    track = { sliderState ->
                                        SliderDefaults.Track(sliderState = sliderState)
                                    },
                                    valueRange = 0f..activity.playerModel.duration
                                )
                            }
                            if (isSeeking || isSeekShow) {
                                Text(
                                    text = activity.playerModel.totalTimeText,
                                    modifier = Modifier.padding(
                                        start = 12.dp,
                                        top = 0.dp,
                                        end = 12.dp,
                                        bottom = 0.dp
                                    ),
                                    color = Color.White,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            } else {
                if (marketPop != null) {
                    iconFlow(
                        activity,
                        marketPop!!,
                        Modifier.align(marketPop!!.marketConfigPopBean!!.alignment!!)
                    ) {
                        activity.handlePopClick()
                    }
                }
            }
        }
    }
}
