package com.brivonia.wzhxl.ui.practice.vip

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.ui.practice.defaultComposeDialog
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.setGuideText
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.utils.dp2Px

/**
 * Every helper in this file takes the same `compose` instance, so state and callbacks always go
 * through the one `PracticeRecordCompose` passed in here.
 */
class PracticeRecordScreenContent(private val compose: PracticeRecordCompose) {

    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {


            // Keyed on Unit, so the observer starts once each time Content enters composition and
            // is not restarted on recomposition.
            LaunchedEffect(Unit) {
                orientationObserver(compose)
            }
            val configuration = LocalConfiguration.current
            val orientation = configuration.orientation
            // rememberSaveable keeps these values across activity recreation, such as a rotation,
            // so they are not taken again from screenWidthInit/screenHeightInit.
            var screenWidth by rememberSaveable { screenWidthInit(compose) }
            var screenHeight by rememberSaveable { screenHeightInit(compose) }
            // Plain remember with no key sets the start position only once. For example, a
            // screenHeight of 2000 px gives offsetY 1000, and at 3x density 113 dp is about 339
            // px, so a width of 1080 gives offsetX about 741.
            var offsetY by remember { mutableStateOf(screenHeight * 0.5f) }
            var offsetX by remember { mutableStateOf(screenWidth - dp2Px(compose, 113)) }
            // These hold the small window's last laid-out position in px. They stay 0 until the
            // first layout pass writes them.
            var dragOffsetX by remember { mutableStateOf(0) }
            var dragOffsetY by remember { mutableStateOf(0) }
            // This runs once on entry and again on every orientation change. It reads
            // dragOffsetX/Y as last captured, not the position after the new layout.
            LaunchedEffect(orientation) {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    screenWidth = dragOffsetX
                } else {
                    screenWidth = screenHeight
                    offsetY = dragOffsetX * 0.5f
                    offsetX = dragOffsetY - dp2Px(compose, 113)
                }
            }
            // Until the player reports ready, only the progress screen below is shown, and no
            // player view is created.
            if (viewModelOf(compose).isPlayerReady()) {
                // The factory runs only when this node enters composition, so recomposition reuses
                // the same player view.
                AndroidView(
                    factory = {
                        createPlayerView(compose)
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                )
                // While loading, the record screen and small window are replaced by the
                // placeholder in the else branch.
                if (!viewModelOf(compose).isLoading()) {
                    compose.RecordScreen(viewModelOf(compose))
                    // pointerInput keyed on Unit keeps one gesture coroutine alive. It still sees
                    // current offsets and sizes because the delegated vars are read from state at
                    // call time.
                    val dragModifier = Modifier
                        .pointerInput(Unit) {
                            // onDrag consumes each change so no other handler gets it, then clamps
                            // X and Y after every delta. Y is kept between 100 px and screenHeight
                            // - dragOffsetY - 200 px. onDragEnd snaps X to 16 dp from one side.
                            detectDragGestures(
                                onDragStart = {

                                }, // 移动开始
                                onDragEnd = {
                                    // 设置微窗口位置是否在左右吸附
                                    val windowWidth = screenWidth
                                    if (offsetX.toInt() + dragOffsetX.div(2) <= windowWidth.div(2)) {
                                        // 小窗靠左边
                                        offsetX = 16.dp.toPx()
                                    } else {
                                        // 16.dp.toPx() is converted with the density of the
                                        // pointer scope, so the margin stays 16 dp on any screen.
                                        offsetX =
                                            windowWidth - dragOffsetY - 16.dp.toPx()
                                    }

                                },
                                onDrag = { change, dragAmount ->
                                    change.consume() // 消费滑动事件，防止传递到其他组件
                                    // 更新偏移量
                                    offsetX += dragAmount.x
                                    // 边界检查
                                    // 直接使用 px 值计算边界，避免混用 dp
                                    offsetX = calculatedNewOffsetX(
                                        currentOffsetX = offsetX,
                                        maxWidth = screenWidth.toFloat(),
                                        minOffsetX = 0f,
                                        maxOffsetX = screenWidth - dragOffsetX.toFloat()
                                    )

                                    offsetY += dragAmount.y
                                    offsetY = calculatedNewOffsetY(
                                        currentOffsetY = offsetY,
                                        maxHeight = screenHeight - 200f,
                                        minOffsetY = 100f,
                                        maxOffsetY = screenHeight - dragOffsetY.toFloat() - 200f
                                    )
                                }
                            )
                        }
                    // Width is fixed at 101 dp and height comes from the aspect ratio, so a ratio
                    // of 0.5625 gives about 180 dp. background and clip come before the drag
                    // modifier, so the whole rounded box takes the drag.
                    Box(
                        modifier = Modifier
                            .width(101.dp)
                            .aspectRatio(viewModelOf(compose).getAspectRatio())
                            .offset {
                                // toInt drops the fraction, so the window moves in whole pixels
                                // while offsetX/offsetY keep the fractional part.
                                IntOffset(offsetX.toInt(), offsetY.toInt())
                            }
                            .onGloballyPositioned {
                                // This is written on every layout pass, including the ones caused
                                // by dragging, which keeps the values used in the drag bounds
                                // current.
                                dragOffsetX = it.positionInParent().x.toInt()
                                dragOffsetY = it.positionInParent().y.toInt()
                            }
                            .background(Color.Transparent)
                            .clip(RoundedCornerShape(8.dp))
                            .then(dragModifier),
                        contentAlignment = Alignment.Center
                    ) {
                        // Once ended, the box keeps its size and position but draws no video.
                        if (!viewModelOf(compose).isEnded()) {
                            // Each branch has its own AndroidView, so a change in isPortrait drops
                            // one view and creates the other through its factory.
                            if (viewModelOf(compose).isPortrait()) {
                                AndroidView(
                                    factory = {
                                        portraitVideoView(compose)
                                    },
                                    modifier = Modifier
                                        .fillMaxSize()
                                )
                            } else {
                                AndroidView(
                                    factory = {
                                        landscapeVideoView(compose)
                                    },
                                    modifier = Modifier
                                        .fillMaxSize()
                                )
                            }
                        }
                    }
                } else {
                    // The gradient below fades to fully transparent, so this white layer sets what
                    // shows through at the bottom.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color(0xffa9c8eb),
                                        Color(0x00a9c8eb)
                                    )
                                )
                            )
                    ) {
                        // Declared before the Column, so the title and controls draw over the wave
                        // image.
                        Image(
                            painter = painterResource(R.mipmap.ic_practice_wave),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .heightIn(min = 202.dp),
                            contentScale = ContentScale.Crop
                        )
                        Column(modifier = Modifier.fillMaxSize()) {
                            // This empty row only takes 32% of the height, pushing the title down.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(0.32f),
                            ) {

                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The guide text is skipped for a null or empty title, so the row
                                // stays empty and takes no height.
                                if (!viewModelOf(compose).getTitle().isNullOrEmpty()) {
                                    setGuideText(viewModelOf(compose).getTitle())
                                }
                            }
                        }
                        playBreake(
                            false,
                            onPlayClick = {
                                onVideoPlay(compose)
                            },
                            onPauseClick = {
                                onVideoPause(compose)
                            },
                            onLooksClick = {

                            },
                            text = "观看录像",
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                }
                // Only shown in debug builds; it triggers the restart path and shows the current
                // practice count.
                if (ApiH5.isDebug) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 80.dp, end = 20.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier
                                .background(colorResource(R.color.alpha_30_black))
                                .padding(10.dp)
                                .noRippleClickable {
                                    onRestartClick(compose)
                                },
                            text = "模拟结束练习 ${viewModelOf(compose).getPracticeCount()}",
                            textAlign = TextAlign.Center,
                            color = Color.White
                        )
                    }
                }
            } else {
                // observeAsState starts at 0f, so the bar and text read 0% until the LiveData
                // first emits.
                val progress = viewModelOf(compose).getProgress().observeAsState(0f)

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color(0xffa9c8eb),
                                    Color(0x00a9c8eb)
                                )
                            )
                        ),
                    contentAlignment = Alignment.BottomStart
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                top = 308.dp,
                                start = 28.dp,
                                end = 28.dp,
                                bottom = 0.dp
                            ), verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // toInt truncates, so 0.457 shows as "45%" and only a full 1.0 reads
                        // "100%".
                        val progressText = (progress.value * 100).toInt().toString() + "%"
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,

                            ) {
                            // weight(1f) lets the bar take whatever width the percentage text
                            // leaves in the row.
                            LinearProgressIndicator(
                                progress = { progress.value },
                                modifier = Modifier
                                    .height(10.dp)
                                    .weight(weight = 1f),
                                color = Color(0xff77aae5),
                                trackColor = Color.White,
                                strokeCap = StrokeCap.Round,
                            )
                            Text(
                                modifier = Modifier.padding(start = 6.dp),
                                text = progressText,
                                color = Color(0xff4f90db),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Text(
                            modifier = Modifier.padding(top = 30.dp),
                            text = "视频即将加载完成，请耐心等待",
                            textAlign = TextAlign.Center,
                            color = colorResource(R.color.text_main),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // Declared after the Column inside a BottomStart box, so the wave sits at the
                    // bottom and draws over the text if they overlap.
                    Image(
                        painter = painterResource(R.mipmap.ic_practice_wave),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 202.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // Placed after both branches so the close button draws above the player, the
            // placeholder and the progress screen. The status bar inset keeps it clear of the
            // system bar.
            Row(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .padding(20.dp)
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_close_practice),
                    contentDescription = null,
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp).noRippleClickable {
                            onCloseClick(compose)
                        },
                )
            }
            // Called on every composition, but it only shows while isDialogShowing() is true.
            // Dismissing it does nothing; only cancel and confirm reach the compose callbacks.
            defaultComposeDialog(
                isShowing = viewModelOf(compose).isDialogShowing(),
                bean = viewModelOf(compose).getDialogBean(),
                onCancel = {
                    onDialogCancel(compose)
                },
                false,
                onDismiss = {

                },
                onConfirm = {
                    onDialogConfirm(compose)
                }
            )
        }
    }
}
