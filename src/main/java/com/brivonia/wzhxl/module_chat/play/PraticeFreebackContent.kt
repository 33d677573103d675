/*
 * Builds the Compose screen for giving feedback on a practice: a voice-guidance card with
 * press-and-hold recording and playback, a text feedback field, and a publish button. All
 * persistent state lives on activity.viewModel: feedbackPath, feedbackContent, recordState,
 * isPlaying, progress, duration, timeText and countdownText. The screen reads those values and
 * sends every action back to the activity (play, stopPlaying, seekTo, startRecording,
 * stopRecording, deleteRecord, executeNext). Local Compose state covers only the typed text, the
 * loading flag, the permission result and a polled copy of the playing flag. When feedbackContent
 * is non-empty, the screen turns read-only: the text field locks and the delete icon and bottom
 * buttons are hidden.
 */
package com.brivonia.wzhxl.module_chat.play

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import com.brivonia.wzhxl.module_chat.R
import app.ids.DrawableIds2

import kotlinx.coroutines.delay

/**
 * Holds the activity so the composable can read its viewModel and call its recording, playback and
 * publish methods. It is rendered by calling the instance like a function through the invoke
 * operator.
 */
internal class PraticeFreebackContent(private val activity: PraticeFreebackActivity) {

    /**
     * Lays out the whole screen from one outer Box. The main Column is drawn first, then the
     * bottom buttons, the loading spinner and the recording overlay, so each later child draws on
     * top of the earlier ones.
     */
    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    operator fun invoke() {
        // Holds the latest known microphone permission result. The launcher callback writes it,
        // and it is checked again from the activity on every press of the record button.
        var inPermission: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Registered during composition so it survives recomposition. Its callback only stores the
        // grant result and does not start recording, so after granting the user has to press the
        // record button again.
        val launcher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission(),
                onResult = {
                    inPermission.value = it
                })
        //start 状态栏背景颜色与系统内风格设置
        val systemUiController = rememberSystemUiController()
        // Recomputed on each composition: a light system theme gives dark status bar icons, and a
        // dark theme gives light ones.
        val useDarkIcons = !isSystemInDarkTheme()
        // SideEffect runs after every successful composition, so the transparent bar colour and
        // icon tint are applied again whenever the theme flips.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = useDarkIcons
            )
        }
        //end 状态栏背景颜色与系统内风格设置
        var isLoading by remember { mutableStateOf(false) }
        // Seeded once from feedbackContent. Because remember has no key, later changes to
        // feedbackContent do not overwrite what the user has typed.
        var inputText by remember { mutableStateOf(activity.viewModel.feedbackContent) }
        //布局部分
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFFB8DFF1), Color(0xFFA9C8EB)
                        )
                    )
                ), contentAlignment = Alignment.TopStart
        ) {
            // systemBarsPadding keeps the content clear of the transparent status and navigation
            // bars drawn over the gradient.
            Column(
                modifier = Modifier.fillMaxSize().systemBarsPadding().padding(start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is centred on the full 48dp width, independent of the back icon, so it
                // stays centred whatever the icon's width.
                Box(
                    modifier = Modifier.height(48.dp).fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Tapping back finishes the activity directly, with no confirmation step.
                    Image(
                        painter = painterResource(DrawableIds2.ic_back_pratice),
                        contentDescription = "返回",
                        modifier = Modifier.align(Alignment.CenterStart).height(32.dp).clickable { activity.finish() },
                        //其余保持默认值
                    )
                    Text(
                        text = "指导反馈页",
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.text_main),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                //语音指导栏
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 3x12dp rounded bar used as a section marker; the same shape is repeated
                    // before the text feedback heading.
                    Box(
                        modifier = Modifier.width(3.dp)
                            .height(12.dp)
                            .background(
                                Color(0xFF303237), RoundedCornerShape(20.dp)
                            )
                    )
                    Text(
                        text = "语音指导:",
                        modifier = Modifier.padding(start = 5.dp),
                        color = Color(0xFF303237),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // Fixed 50dp white card that shows either the player row or the hint to record,
                // depending on feedbackPath.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .height(50.dp)
                        .background(
                            Color.White, RoundedCornerShape(8.dp)
                        ), contentAlignment = Alignment.Center
                ) {
                    // The player row appears only when a voice exists (recorded here or restored
                    // from the record). Otherwise the hint text to record is shown.
                    if (activity.viewModel.feedbackPath.isNotEmpty()) {//是否要展示录音
                        // The slider takes the remaining width through weight(1f), leaving the
                        // play icon on the left and the time text on the right.
                        Row(
                            modifier = Modifier.padding(start = 13.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon and the click action both key off viewModel.isPlaying, so
                            // one tap toggles between play and stop.
                            Image(
                                painter =    painterResource(
                                    if (activity.viewModel.isPlaying) DrawableIds2.ic_pratice_pause else DrawableIds2.ic_pratice_play
                                ),
                                contentDescription = "播放控制",
                                modifier = Modifier.clickable {
                                    // Only the activity starts and stops the player; this lambda
                                    // never changes isPlaying itself.
                                    if (activity.viewModel.isPlaying) activity.stopPlaying() else activity.play()
                                })
                            // A local copy of the playing flag, refreshed by the polling loop
                            // below. The slider uses it to decide whether a drag should seek the
                            // player. Because it is polled, it can trail viewModel.isPlaying by up
                            // to 500ms.
                            var isPlaying by remember { mutableStateOf(false) }
                            //启动一个持久监听
                            LaunchedEffect(Unit) {
                                // Polls for as long as this Row stays in composition. It is
                                // cancelled once the voice path becomes empty. Each tick
                                // copies the player position into the view model so the slider and
                                // position text follow playback.
                                while (true) {
                                    // While stopped, progress is left untouched, so the slider
                                    // keeps its last position or the position the user dragged to.
                                    if (activity.viewModel.isPlaying) {
                                        // currentPos has to be in the same units as duration,
                                        // because the slider maps progress onto 0..duration. For
                                        // example, with duration 30000 and currentPos 15000 the
                                        // thumb sits at the midpoint.
                                        activity.viewModel.progress = activity.currentPos
                                        isPlaying = true // 播放中
                                    } else {
                                        // Resets the local flag once playback ends, so later drags
                                        // move only the thumb and do not seek.
                                        isPlaying = false
                                    }
                                    // The delay is also the point where the loop yields and can be
                                    // cancelled when the Row leaves composition.
                                    delay(500) // 每 500ms 更新一次
                                }
                            }
                            // While the local flag says playing, each drag step seeks the player
                            // to the truncated value (1234.9 becomes 1234) and moves the thumb.
                            // While paused, only viewModel.progress changes. When the drag ends,
                            // the local flag is resynced from the view model.
                            Slider(
                                value = activity.viewModel.progress,
                                onValueChange = {
                                    if (isPlaying) activity.seekTo(it.toInt())
                                    activity.viewModel.progress = it
                                },
                                modifier = Modifier.height(10.dp).padding(end = 2.dp).weight(1f),
                                onValueChangeFinished = {
                                    isPlaying = activity.viewModel.isPlaying
                                },
                                thumb = {
                                    Box(
                                        modifier = Modifier.width(3.dp).height(12.dp).background(
                                            Color(0xFF303237), RoundedCornerShape(20.dp)
                                        )
                                    )
                                },
                                track = {
                                    Box(
                                        modifier = Modifier.fillMaxWidth().height(10.dp)
                                            .padding(horizontal = 2.dp)
                                            .clip(RoundedCornerShape(2.dp))
                                            .background(Color(0xFFDDDDDD))
                                    )
                                },
                                valueRange = 0f..activity.viewModel.duration
                            )
                            //右边刻度板
                            Text(
                                text = activity.viewModel.timeText,
                                color = Color(0xFF818599),
                                fontSize = 10.sp
                            )
                        }
                        //右上角的删除图标
                        if (activity.viewModel.recordState == 2 && activity.viewModel.feedbackContent.isNullOrEmpty()) {
                            // Appears only after a recording is finished (recordState 2) and
                            // before anything is published, pinned to the card's top-right corner.
                            // Deleting is left entirely to the activity.
                            Image(
                                painter = painterResource(DrawableIds2.ic_del_pratice),
                                contentDescription = "删除录音",
                                modifier = Modifier.align(Alignment.TopEnd)
                                    .clickable { activity.deleteRecord() },
                                //其余保持默认值
                            )
                        }
                    } else {
                        // Shown while feedbackPath is empty, that is, before any voice exists.
                        Text(
                            "点下方「按住录音」，录入语音指导",
                            modifier = Modifier,
                            fontSize = 12.sp,
                            color = Color(0xFF818599),
                        )
                    }
                }
                //文字改善栏
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp, top = 32.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same section marker as the voice heading above.
                    Box(
                        modifier = Modifier.width(3.dp)
                            .height(12.dp)
                            .background(
                                Color(0xFF303237), shape = RoundedCornerShape(20.dp)
                            )
                    )
                    Text(
                        text = "文字反馈：",
                        modifier = Modifier.padding(start = 5.dp),
                        color = Color(0xFF303237),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                //用户输入栏
                Box(
                    modifier = Modifier.background(
                        Color.White, shape = RoundedCornerShape(8.dp)
                    ).padding(0.dp)
                ) {
                    // Published feedback cannot be edited: once feedbackContent is non-empty the
                    // field still shows the text but rejects input.
                    val isReadOnly = !activity.viewModel.feedbackContent.isNullOrEmpty()
                    // Edits change only the local inputText. The text reaches the activity only
                    // when publish is tapped and inputText is passed to executeNext.
                    TextField(
                        value = inputText,
                        onValueChange = { inputText = it },
                        readOnly = isReadOnly,
                        textStyle = TextStyle(
                            color = colorResource(R.color.text_main),
                            fontSize = 14.sp,
                        ),
                        placeholder = {
                            Text(
                                text = "输入你的指导反馈",
                                color = Color(0xFF9294c9),
                                fontSize = 14.sp,
                            )
                        },
                        modifier = Modifier.fillMaxWidth().padding(0.dp).heightIn(200.dp, 250.dp),
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            cursorColor = colorResource(R.color.color_main),
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                        ),
                    )
                }
            }
            // The whole action area is removed once feedbackContent is non-empty, so published
            // feedback cannot be recorded or published again from this screen.
            if (activity.viewModel.feedbackContent.isNullOrEmpty()) {
                //录音或者入库按钮
                Column(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding().align(Alignment.BottomCenter)
                        .padding(start = 20.dp, end = 20.dp, bottom = 63.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The blue gradient appears only when recordState is 2 and inputText is
                    // non-empty; otherwise the button is grey. The colour is only a hint: the
                    // click handler stays attached in every state, so any checks are left to
                    // executeNext.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(48.dp).background(
                            if (activity.viewModel.recordState == 2 && inputText.isNotEmpty()) Brush.horizontalGradient(
                                listOf(
                                    Color(0xFF7591FF), Color(0xFF6685FF)
                                )
                            ) else Brush.horizontalGradient(listOf(Color(0xFFD4D6DD), Color(0xFFD4D6DE))),
                            shape = RoundedCornerShape(50.dp)
                        ).clickable {
                            // Passes the current text plus a callback that executeNext uses to
                            // switch the spinner on and off through isLoading.
                            activity.executeNext(inputText) { loading -> isLoading = loading }
                        }, contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "发布",
                            fontSize = 18.sp,
                            color = Color.White,
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    // The colours are the reverse of the publish button: blue while recording is
                    // possible and grey once recordState is 2. Like publish, it stays interactive
                    // in every state.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(48.dp).background(
                            if (activity.viewModel.recordState == 2) Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFD4D6DD), Color(0xFFD4D6DE)
                                )
                            ) else Brush.horizontalGradient(listOf(Color(0xFF7591FF), Color(0xFF6685FF))),
                            shape = RoundedCornerShape(50.dp)
                        ).pointerInput(Unit) {
                            // awaitEachGesture restarts this block for every new touch sequence.
                            // Returning early ends only the current gesture; it does not stop the
                            // listener.
                            awaitEachGesture {
                                // The Initial pass sees the press before the child Text does. If
                                // the first event is not a Press, nothing happens and the next
                                // gesture is awaited.
                                val downEvent = awaitPointerEvent(pass = PointerEventPass.Initial)
                                if (downEvent.type == PointerEventType.Press) {
                                    //判断一下是否手机的录音权限，没有的话开启弹窗，有的话则开启录音
                                    inPermission.value = activity.arePermissionsGranted(activity)
                                    if (!inPermission.value) {//查到没有录音权限
                                        // Opens the system permission dialog and abandons this
                                        // press, so no recording starts until a later press
                                        // succeeds.
                                        launcher.launch(Manifest.permission.RECORD_AUDIO)
                                        return@awaitEachGesture
                                    }
                                    // Recording starts on the press itself. The activity is
                                    // expected to move recordState to 1, which shows the overlay
                                    // and the "松开结束" label.
                                    activity.startRecording()
                                    // The finally block also runs if the gesture coroutine is
                                    // cancelled, for example when this button leaves composition
                                    // mid-press. This stops the recorder in that case too.
                                    try {
                                        //监听触摸松开的状态
                                        do {
                                            // Waits on the default pass until the finger lifts or
                                            // the pointer leaves the button. Either event ends the
                                            // recording.
                                            val event = awaitPointerEvent()
                                        } while (event.type != PointerEventType.Release && event.type != PointerEventType.Exit)
                                    } finally {
                                        // Stops recording on every exit from the wait loop,
                                        // whether normal or cancelled.
                                        activity.stopRecording()
                                    }
                                }
                            }
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        // Maps recordState to the label: 0 is idle, 1 is recording, and any other
                        // value is treated as finished.
                        Text(
                            text = when (activity.viewModel.recordState) {
                                0 -> "按住录音"
                                1 -> "松开结束"
                                else -> "已完成录音"
                            },
                            modifier = Modifier.focusable(false),
                            fontSize = 18.sp,
                            color = Color.White,
                        )
                    }
                }
            }
            //等待圈
            if (isLoading) {
                // Drawn with no explicit alignment, so it takes the outer Box's TopStart
                // placement. It consumes no touches, so the buttons underneath stay clickable
                // while loading.
                CircularProgressIndicator(
                    modifier = Modifier.size(30.dp),
                    color = colorResource(R.color.color_main),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round,
                )
            }
            //录音进行中的显示
            if (activity.viewModel.recordState == 1) {
                // Drawn after every other child, so while recordState is 1 this bubble sits
                // centred on top of the whole screen.
                Box(modifier = Modifier.align(Alignment.Center), contentAlignment = Alignment.Center) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // A fixed 130x100dp translucent black panel holding the status text and
                        // the optional countdown.
                        Column(
                            modifier = Modifier.width(130.dp).height(100.dp).background(
                                    colorResource(R.color.alpha_60_black),
                                    shape = RoundedCornerShape(8.dp)
                                ),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                        ) {
                            Text(
                                text = "录音中",
                                color = Color.White,
                                fontSize = 16.sp
                            )
                            // The countdown line shows only when the activity supplies non-empty
                            // countdownText.
                            if (!activity.viewModel.countdownText.isNullOrEmpty()) Text(
                                text = activity.viewModel.countdownText,
                                color = Color.White,
                                fontSize = 12.sp,
                                modifier = Modifier.padding(top = 3.dp)
                            )
                        }
                        // Arrow graphic placed directly under the panel, inside the same centred
                        // column.
                        Image(
                            painter = painterResource(DrawableIds2.ic_pratice_arrow),
                            contentDescription = "录音中",
                            modifier = Modifier,
                        )
                    }
                }
            }
        }
    }
}
