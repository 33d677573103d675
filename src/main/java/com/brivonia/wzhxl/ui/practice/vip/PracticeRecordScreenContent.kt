/*
 * Draws the practice recording screen in Compose from state read through viewModelOf(compose).
 * There are three main states: a loading view with a progress bar while getResultVisible() is
 * false, a full-screen player view with a small draggable camera window, or a break panel while
 * getSubmitting() is true. The window's position and size, and the screen size, are Compose states
 * shared by the drag handler, the layout listener and an orientation effect, so all three act on
 * one position. A close button and an exit dialog are composed after every branch, so they appear
 * in every state.
 */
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
import com.brivonia.wzhxl.ui.practice.DialogExitAction
import com.brivonia.wzhxl.ui.practice.defaultComposeDialog
import com.brivonia.wzhxl.ui.practice.vip.PracticeRecordCompose.Companion.viewModelOf
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.setGuideText
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.dp2Px

/**
 * Keeps no state of its own: every value comes through compose or viewModelOf(compose), and all
 * remembered state lives in the composition of Content.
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


            // Keyed on Unit, so the system bars are set once each time this enters composition,
            // not on each recomposition.
            LaunchedEffect(Unit) {
                SystemUtil.setSystemBar(compose.window)
            }
            val configuration = LocalConfiguration.current
            val orientation = configuration.orientation
            // rememberSaveable keeps these two values when the activity is recreated. The plain
            // remember offsets below start again from their formulas.
            val screenWidth = rememberSaveable(init = ScreenWidthState(compose))
            val screenHeight = rememberSaveable(init = ScreenHeightState(compose))
            // The window starts halfway down the screen and dp2Px(compose, 113) px in from the
            // right edge. For example, with screenWidth 1080 and dp2Px returning 339, offsetX
            // starts at 741. remember runs these formulas only once, so a later change in screen
            // size does not move the window by itself.
            val offsetY = remember { mutableStateOf(screenHeight.value * 0.5f) }
            val offsetX = remember { mutableStateOf(screenWidth.value - dp2Px(compose, 113)) }
            // These hold the small window's measured size in px. They stay 0 until the
            // first layout pass writes them.
            val boxVideoWidth = remember { mutableStateOf(0) }
            val boxVideoHeight = remember { mutableStateOf(0) }
            // This runs once on entry and again on every orientation change.
            LaunchedEffect(orientation, ScreenOffsetAdjuster(compose, orientation, screenWidth, screenHeight, boxVideoHeight, offsetY, boxVideoWidth, offsetX))
            // Box children draw in order, so this full-screen player view sits under everything
            // composed after it in this branch.
            if (viewModelOf(compose).getResultVisible()) {
                AndroidView(
                    factory = PlayerViewFactory(compose),
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                )
                // While not submitting, the record screen and floating window are shown over the
                // player. Otherwise the break panel covers it.
                if (!viewModelOf(compose).getSubmitting()) {
                    compose.RecordScreen(viewModelOf(compose))
                    // pointerInput keyed on Unit keeps one gesture coroutine alive. It still sees
                    // current offsets and sizes because the states are read at
                    // call time.
                    val dragModifier = Modifier
                        .pointerInput(Unit) {
                            // The drag bounds use boxVideoWidth and boxVideoHeight, which are 0
                            // until the first layout pass. A drag that comes earlier is limited by
                            // a zero-size window.
                            practiceRecordDrag(compose, screenWidth, offsetX, boxVideoWidth, offsetY, screenHeight, boxVideoHeight)
                        }
                    // The width is fixed and the height comes from the aspect ratio. For example,
                    // at 0.75 the height is 101 / 0.75 ≈ 134.7 dp. clip comes after background, so
                    // it rounds only what the later modifiers and the children draw.
                    Box(
                        modifier = Modifier
                            .width(101.dp)
                            .aspectRatio(viewModelOf(compose).getAspectRatio())
                            .offset(DragOffsetToIntOffset(offsetX, offsetY))
                            // Written on every layout pass, which keeps the drag bounds current.
                            .onGloballyPositioned(BoxVideoSizeListener(boxVideoHeight, boxVideoWidth))
                            .background(Color.Transparent)
                            .clip(RoundedCornerShape(8.dp))
                            .then(dragModifier),
                        contentAlignment = Alignment.Center
                    ) {
                        // When paused, the box stays empty but keeps its size, offset and drag
                        // modifier, so it can still be moved.
                        if (!viewModelOf(compose).isPausedOverlay()) {
                            // Each branch has its own AndroidView, so a change of recorder drops
                            // one view and creates the other through its factory.
                            if (viewModelOf(compose).getControlsVisible()) {
                                AndroidView(
                                    factory = PreviewViewFactory(compose),
                                    modifier = Modifier
                                        .fillMaxSize()
                                )
                            } else {
                                AndroidView(
                                    factory = CameraTextureFactory(compose),
                                    modifier = Modifier
                                        .fillMaxSize()
                                )
                            }
                        }
                    }
                } else {
                    // An opaque white layer hides the player view underneath before the gradient
                    // is drawn on top.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                    )
                    // The gradient fades from opaque to fully transparent in the same colour, so
                    // the lower part shows the white layer.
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
                        // Aligned to the bottom of the gradient box, it is cropped to full width
                        // with a height of at least 202 dp.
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
                            // This empty row takes 32% of the column's height and pushes the guide
                            // text down.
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
                                // The guide text is set only when it is neither null nor empty.
                                // getGuideText() is read again for the call.
                                if (!viewModelOf(compose).getGuideText().isNullOrEmpty()) {
                                    setGuideText(viewModelOf(compose).getGuideText())
                                }
                            }
                        }
                        // Composed after the column, so it draws over the wave and the text,
                        // pinned to the bottom. playAgaint gets EmptyAction, and the two other
                        // callbacks get fresh action objects on each composition.
                        playBreake(
                            false,
                            onreStart = RestartPracticeAction(compose),
                            onEnterH5 = PlayRecordingAction(compose),
                            playAgaint = EmptyAction,
                            other = "观看录像",
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                }
                // Shown only when ApiH5.isDebug is true. The time text is read during composition
                // and changes only when this recomposes.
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
                                    // Each click builds a new StopAndSeekAction and calls it at
                                    // once.
                                    StopAndSeekAction(compose)()
                                },
                            text = "模拟结束练习 ${viewModelOf(compose).getTimeText()}",
                            textAlign = TextAlign.Center,
                            color = Color.White
                        )
                    }
                }
            } else {
                // observeAsState(0f) shows 0 until the LiveData emits its first value.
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
                        // toInt truncates. For example, a progress of 0.456 gives 45.6, then 45,
                        // shown as "45%".
                        val progressText = (progress.value * 100).toInt().toString() + "%"
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,

                            ) {
                            // weight(1f) lets the bar fill the width the percentage text leaves,
                            // so the bar narrows as the text grows from "9%" to "100%".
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
                    // Composed after the column, so it draws on top of it. The Box's BottomStart
                    // alignment places it at the bottom.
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
            // Composed after both branches, so the close button stays on top in every state. The
            // status bar insets keep it below the bar.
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
                            // Only reports the back request with true. What happens next is
                            // decided by the view model, for example through getExitRequested()
                            // driving the dialog below.
                            viewModelOf(compose).onBackRequested(true)
                        },
                )
            }
            // Called on every composition, but it only shows while getExitRequested() is true.
            // Dismissing it does nothing; only cancel and confirm reach the compose callbacks.
            defaultComposeDialog(
                viewModelOf(compose).getExitRequested(),
                viewModelOf(compose).getDialogBean(),
                {
                    // The exit flag is cleared first, so the dialog is gone on the next
                    // composition. A dialog of type "3" restarts the practice; any other type
                    // calls setPlaying(false).
                    viewModelOf(compose).setExitRequested(false)
                    if (viewModelOf(compose).getDialogBean().type == "3") RestartPracticeAction(compose)()
                    else viewModelOf(compose).setPlaying(false)
                },
                false,
                DialogExitAction { compose.finish() },
                {}
            )
        }
    }
}
