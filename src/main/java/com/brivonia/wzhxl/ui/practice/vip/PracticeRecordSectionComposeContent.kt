/*
 * Builds the full-screen Compose UI for a recording practice session, picking one layout from
 * flags read on recordCompose.viewModel. While getSubmitting() is true, the screen goes through
 * three layouts: a tip with a start button, then a live camera view with a stop button once
 * isCountdownShown() is set, then guide text with follow-up buttons once isCountdownFinished() is
 * also set. Otherwise it shows either an inflated video player or a loading bar fed by the
 * getProgress() LiveData. Click handlers only call view-model setters and actions, so which layout
 * comes next depends on how the view model changes those flags. A close button, the exit dialog
 * and, in debug builds, a shortcut button are drawn on top in every state.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.camera.view.PreviewView
import androidx.media3.ui.PlayerView
import android.view.LayoutInflater
import android.view.TextureView
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.ui.practice.DialogExitAction
import com.brivonia.wzhxl.ui.practice.defaultComposeDialog
import com.brivonia.wzhxl.utils.noRippleClickable
import com.brivonia.wzhxl.utils.setGuideText
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.utils.SystemUtil

@Composable
internal fun PracticeRecordSectionComposeContent(recordCompose: PracticeRecordSectionCompose) {
    // Keyed to Unit, so the effect runs once when this screen enters composition and not again on
    // recomposition, even if window were to change.
    LaunchedEffect(Unit) { SystemUtil.setSystemBar(recordCompose.window) }
    // Every branch below calls getters on vm directly during composition, so the layout shown is
    // whatever those getters return at that moment.
    val vm = recordCompose.viewModel

    // Children of this Box stack in order, so the close row, dialog and debug row declared after
    // the branches are drawn over whichever state layout is showing.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The nesting gives four submitting cases: shown and finished is the review layout, shown
        // but not finished is the live recording layout, and not shown is the ready layout. Not
        // submitting falls to the player or loading layout.
        if (vm.getSubmitting()) {
            if (vm.isCountdownShown()) {
                if (vm.isCountdownFinished()) {
                    // Both stops share one colour and only the alpha drops from FF to 00, so the
                    // gradient fades into the white root background.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Brush.verticalGradient(listOf(Color(0xFFA9C8EB), Color(0x00A9C8EB))))
                    )

                    // Pinned to the bottom and at least 202dp tall; Crop fills the full width and
                    // trims any overflow instead of leaving empty bands.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_practice_wave),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .heightIn(min = 202.dp),
                        contentScale = ContentScale.Crop
                    )

                    // Same background, wave and spacer arrangement as the ready layout further
                    // down, so switching between the two keeps the text at the same height.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Empty spacer row taking 32% of the height
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.32f),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) { }

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The finished state shows getGuideText(), while the not-started state
                            // below shows getTipText(). Nothing is drawn when either is null or
                            // empty.
                            if (!vm.getGuideText().isNullOrEmpty()) {
                                setGuideText(vm.getGuideText())
                            }
                        }
                    }

                    // isPlayEnd is false, so no replay link is offered after recording; the second
                    // button, labelled by other, opens the recording.
                    playBreake(
                        isPlayEnd = false,
                        onreStart = { vm.resetPractice() },
                        onEnterH5 = {
                            if (!vm.isRecording()) {
                                // The flag is set before the page opens, and the isRecording()
                                // check above skips later taps, so repeated taps open the play
                                // page only once.
                                vm.setRecording(true)
                                vm.openPlayPage(recordCompose, 0)
                            }
                        },
                        playAgaint = EmptyAction,
                        other = "观看录像",
                        modifier = Modifier.align(Alignment.BottomCenter)
                    )
                } else {
                    // The camera view is the first child and fills the Box, so the button column
                    // declared after it is drawn on top, anchored at the bottom centre.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // The two AndroidViews sit in different branches, so flipping
                        // the recorder discards one view and runs the other factory. A factory
                        // runs only when its view is first created, not on recomposition.
                        if (vm.getControlsVisible()) {
                            AndroidView(
                                factory = { ctx ->
                                    PreviewView(ctx).apply {
                                        // COMPATIBLE makes PreviewView render through a
                                        // TextureView rather than a SurfaceView.
                                        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                                        // Binding happens inside the factory, so it runs once for
                                        // each PreviewView created, not on each recomposition.
                                        vm.bindCameraPreview(this, recordCompose)
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Black)
                            )
                        } else {
                            // The listener is attached in the factory, before the view is laid
                            // out, so it is in place when the TextureView reports its surface as
                            // available.
                            AndroidView(
                                factory = { ctx -> TextureView(ctx).apply { surfaceTextureListener = CameraSurfaceListener(vm, true) } },
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Black)
                            )
                        }

                        Column(
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 50.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A 50dp corner radius on a 48dp-high box gives fully round ends. clip
                            // comes before background so the fill is cut to that shape.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(50.dp))
                                    .background(color = Color(0xFF6EA6E5))
                                    .height(48.dp)
                                    .noRippleClickable {
                                        // Marking the countdown finished moves the screen to the
                                        // review layout above, and then recording stops. The debug
                                        // shortcut calls stopRecording() without setting this
                                        // flag.
                                        vm.setCountdownFinished(true)
                                        vm.stopRecording()
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // The label is rebuilt from getCountdownText() on each
                                // composition, so the remaining time shown follows that value.
                                Text(text = "我说完了，结束录制" + vm.getCountdownText(), color = Color.White, fontSize = 18.sp)
                            }

                            // The fixed 93dp height reserves room below the button whether or not
                            // the hint is shown, so the button does not shift when the countdown
                            // text appears or clears.
                            Box(modifier = Modifier.height(93.dp), contentAlignment = Alignment.TopStart) {
                                // The auto-stop hint appears only while there is countdown text to
                                // show.
                                if (!vm.getCountdownText().isNullOrEmpty()) {
                                    Text(
                                        text = "倒计时结束自动中断录制",
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        modifier = Modifier.padding(top = 14.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Ready layout: same gradient, wave and spacer as the review layout, but it shows
                // getTipText() and a start button instead of guide text.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Brush.verticalGradient(listOf(Color(0xFFA9C8EB), Color(0x00A9C8EB))))
                )

                Image(
                    painter = painterResource(id = R.mipmap.ic_practice_wave),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .heightIn(min = 202.dp),
                    contentScale = ContentScale.Crop
                )

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Empty spacer row taking 32% of the height
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.32f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) { }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        if (!vm.getTipText().isNullOrEmpty()) {
                            setGuideText(vm.getTipText())
                        }
                    }
                }

                // setCountdownShown(true) switches the next composition to the live recording
                // layout, and startCountdown() then starts the timer that the countdown text
                // reflects.
                practiceBottomButton("准备好了，开始录制") {
                    vm.setCountdownShown(true)
                    vm.startCountdown()
                }
            }
        } else {
            // Once submitting is false, the player replaces the loading layout as soon as
            // getResultVisible() turns true.
            if (vm.getResultVisible()) {
                // The layout is inflated with no parent and attachToRoot false, so AndroidView
                // sizes it. The !! throws if R.id.player_view is missing. setPlayerView runs only
                // when the view is first created.
                AndroidView(
                    factory = { ctx ->
                        LayoutInflater.from(ctx).inflate(R.layout.activity_recordplay, null, false)
                            .also { vm.setPlayerView(it.findViewById<PlayerView>(R.id.player_view)!!, false) }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                )
            } else {
                // The LiveData is observed only while this loading branch is composed. It starts
                // at 0f until the first value arrives, and each new value recomposes the bar and
                // the percentage.
                val progressState = vm.getProgress().observeAsState(0f)
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Brush.verticalGradient(listOf(Color(0xFFA9C8EB), Color(0x00A9C8EB)))),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // Unlike the other layouts, which place their text with a 32% spacer row, this
                    // column places the bar at a fixed 308dp from the top.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 28.dp, top = 308.dp, end = 28.dp, bottom = 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the bar all the width the percentage text does not
                            // use. The progress lambda reads the current state value each time it
                            // is drawn.
                            LinearProgressIndicator(
                                progress = { progressState.value },
                                modifier = Modifier
                                    .height(10.dp)
                                    .weight(1f),
                                color = Color(0xFF77AAE5),
                                trackColor = Color.White,
                                strokeCap = StrokeCap.Round
                            )
                            // The percentage is truncated, not rounded: 0.456 becomes 45.6 and
                            // then 45, shown as "45%".
                            Text(
                                text = "${(progressState.value * 100).toInt()}%",
                                color = Color(0xFF4F90DB),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(top = 0.dp, start = 6.dp, end = 0.dp)
                            )
                        }
                        Text(
                            text = "视频即将加载完成，请耐心等待",
                            color = colorResource(id = R.color.text_main),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(top = 30.dp, start = 0.dp, end = 0.dp)
                        )
                    }
                    // This image has no align modifier, so it is placed by the Box's BottomStart
                    // contentAlignment and drawn over the column above it.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_practice_wave),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 202.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        // The status-bar inset is applied before the 20dp padding, so the close button sits 20dp
        // below the status bar and not under it.
        Row(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Tapping passes true to onBackRequested(); what that does, such as raising the exit
            // dialog, is decided in the view model.
            Image(
                painter = painterResource(id = R.mipmap.ic_close_practice),
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
                    .noRippleClickable { vm.onBackRequested(true) }
            )
        }

        // Always composed. Whether it is visible depends on getExitRequested(), and its content comes
        // from getDialogBean().
        defaultComposeDialog(
            vm.getExitRequested(),
            vm.getDialogBean(),
            {
                // Clearing the flag first hides the dialog. A dialog bean of type "3" then resets
                // the practice, and every other type calls setPlaying(false). The DialogExitAction
                // argument finishes recordCompose instead.
                vm.setExitRequested(false)
                if (vm.getDialogBean().type == "3") vm.resetPractice() else vm.setPlaying(false)
            },
            false,
            DialogExitAction { recordCompose.finish() },
            {}
        )

        // Debug-only overlay, placed 80dp from the top at the right edge, below the close button
        // row.
        if (ApiH5.isDebug) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 80.dp, end = 20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The label includes getTimeText(), so the current time value can be checked
                // against the forced stop.
                Text(
                    text = "模拟结束练习 ${vm.getTimeText()}",
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .background(colorResource(id = R.color.alpha_30_black))
                        .padding(10.dp)
                        .noRippleClickable {
                            // Stops recording and seeks to the end without setting the
                            // countdown-finished flag, unlike the stop button in the recording
                            // layout.
                            vm.stopRecording()
                            vm.seekToEnd()
                        }
                )
            }
        }
    }
}
