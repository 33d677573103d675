/*
 * Draws a practice result screen in Jetpack Compose. Every value shown is read through
 * PraticeResultActivity.modelOf(activity), and every tap, seek or drag goes back to a method on
 * the same activity. A scrolling column holds an optional guidance card with an audio slider and
 * collapsible feedback text, an optional horizontal video list, an inline 16:9 player, and one
 * card per question. A full-screen player overlay and a back bar are drawn above that column. The
 * scroll position, the size of the video container and the offset of the small preview window are
 * remembered once at the root, so the inline and full-screen branches share them.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.utils.dp2Px
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.getEmpty
import com.brivonia.wzhxl.module_chat.R
import app.ids.DrawableIds2
import kotlin.math.roundToInt

/**
 * Holds the activity and exposes the screen as an operator invoke, so the host can call an
 * instance like a composable function; each layout decision below reads the activity's model again
 * at composition time.
 */
internal class PraticeResultContent(private val activity: PraticeResultActivity) {
    /**
     * Opts in to the Glide and Material3 APIs marked experimental, which this screen uses for
     * GlideImage and the custom Slider thumb and track.
     */
    @OptIn(ExperimentalGlideComposeApi::class, ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The controller is remembered, so every recomposition works with the same instance.
        val systemUiController = rememberSystemUiController()
        // Icons are dark only while the system is in light theme, which keeps them readable over
        // the light gradient; in dark theme this is false and the icons turn light.
        val useDarkIcons = !isSystemInDarkTheme()

        // 强制更新状态栏
        SideEffect {
            // SideEffect runs after every successful composition, so the bars are set transparent
            // again and pick up a changed useDarkIcons whenever the theme flips.
            systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = useDarkIcons)
        }
        
        // Children of this Box are stacked in declaration order: the page column first, then the
        // full-screen player when video is not inline, then the back bar. The back bar therefore
        // always sits on top and stays tappable.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // The scroll state drives both the scrolling column and the title visibility check in
            // the top bar.
            val scrollState = rememberScrollState()
            // Container height and width are written by whichever video container is currently
            // laid out, either the inline card or the full-screen box, and are later used to clamp
            // drags of the small window.
            val containerHeight = remember { mutableStateOf(0) }
            val containerWidth = remember { mutableStateOf(0) }
            // The small window starts 12dp from the left edge, converted to pixels; the drag clamp
            // below uses the same 12dp as its minimum, so the window starts inside the allowed
            // range.
            val offsetX = remember { mutableStateOf(activity.dp2Px(12).toInt()) }
            // Kept as a Float so drag deltas build up without rounding, and rounded only when
            // applied through offset.
            val offsetY = remember { mutableStateOf(0f) }
            // Holds the latest scroll offset in pixels; 0 means the page is at its top.
            val scrollHeight = remember { mutableStateOf(0) }
            // 记录滚动位置，仅在顶部时显示标题
            LaunchedEffect(scrollState) {
                // The effect is keyed on a remembered scroll state, so it starts once and keeps
                // collecting while this Box stays composed; each new scroll value is copied into
                // scrollHeight.
                snapshotFlow { scrollState.value }.collect { scrollHeight.value = it }
            }
            // The outer column gives the scroll area all height left over after the optional
            // bottom feedback button, because of the weight on the inner column.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The background comes after verticalScroll in the modifier chain, so the gradient
                // covers the full content height and scrolls with it, fading from light blue to
                // the same color at zero alpha.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .background(brush = Brush.verticalGradient(listOf(Color(0xFFA9C8EB), Color(0x00A9C8EB))))
                        ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Reserves the status bar inset plus 48dp, the same height as the overlaid
                    // back bar, so the first content is not hidden under it.
                    Box(modifier = Modifier.statusBarsPadding()) {
                    Spacer(
                        modifier = Modifier
                            .height(48.dp)
                            .fillMaxWidth()
                    )
                    }


                    // The guidance card appears only when all three checks pass: guidance enabled,
                    // isWZH(), and guidance requested.
                    if (PraticeResultActivity.modelOf(activity).isGuidanceEnabled() && isWZH() && PraticeResultActivity.modelOf(activity).isGuidanceRequested()) {
                        Box(modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()) {
                            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                // The avatar row and the background image are stacked in one Box.
                                // The image is pushed down 23dp while the 58dp avatar starts at
                                // the top, so the avatar overlaps the image edge.
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                ) {
                                    Column(modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 23.dp)) {
                                        Image(painter = painterResource(id = DrawableIds2.ic_pratice_voice_bg), contentDescription = "背景", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                                    }
                                    if (PraticeResultActivity.modelOf(activity).hasFeedback()) {
                                        Row(modifier = Modifier.padding(start = 21.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                            // Border is applied before clip, so the white ring is
                                            // drawn on the same circle the image is cropped to;
                                            // the placeholder drawable shows until Glide finishes
                                            // loading.
                                            GlideImage(
                                                model = PraticeResultActivity.modelOf(activity).practiceRecord().feedbackAvatar,
                                                contentDescription = "",
                                                modifier = Modifier
                                                    .width(58.dp)
                                                    .height(58.dp)
                                                    .border(2.dp, Color.White, CircleShape)
                                                    .clip(CircleShape),
                                                contentScale = ContentScale.Crop,
                                                loading = placeholder(DrawableIds2.ic_placeholder))
                                            // Names longer than 7 characters are cut to 6 plus an
                                            // ellipsis. For example, an 8-character name becomes 9
                                            // characters, while a 7-character name is kept whole.
                                            // The count is in UTF-16 chars.
                                            var name = PraticeResultActivity.modelOf(activity).practiceRecord().feedbackNickname.getEmpty()
                                            if (name.length > 7) {
                                                name = name.substring(0, 6) + "..."
                                            }
                                            // The 30dp top padding moves the name down beside the
                                            // avatar instead of aligning it with the avatar's top
                                            // edge.
                                            Text(modifier = Modifier.padding(top = 30.dp), text = name, color = colorResource(id = R.color.text_main), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                                        }
                                    }
                                }
                                // The white body switches between feedback details and a waiting
                                // placeholder on the same hasFeedback() check used for the avatar
                                // row.
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White)) {
                                    if (PraticeResultActivity.modelOf(activity).hasFeedback()) {

                                        Column(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 20.dp, end = 20.dp),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start) {

                                            // A fixed 50dp rounded box holds either the audio
                                            // controls or a small spinner, so the card does not
                                            // change height while the audio loads.
                                            Box(modifier = Modifier
                                                .fillMaxWidth()
                                                .height(50.dp)
                                                .background(Color(0xFFF2F4F5), RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
                                                // The controls appear only after isAudioReady();
                                                // until then the spinner fills the same slot.
                                                if (PraticeResultActivity.modelOf(activity).isAudioReady()) {
                                                    Row(modifier = Modifier
                                                        .fillMaxSize()
                                                        .padding(start = 13.dp, end = 16.dp),
                                                        verticalAlignment = Alignment.CenterVertically,
                                                        horizontalArrangement = Arrangement.Start) {
                                                        // The icon follows isAudioPlaying() from the model,
                                                        // while a click only asks the activity to toggle, so
                                                        // the icon changes only once the model reports the
                                                        // new state.
                                                        Image(modifier = Modifier.clickable { activity.toggleAudio() }, painter = painterResource(id = if (PraticeResultActivity.modelOf(activity).isAudioPlaying()) DrawableIds2.ic_pratice_pause else DrawableIds2.ic_pratice_play), contentDescription = "播放控制")
                                                        // The drag flag is remembered per composition of
                                                        // this row and starts false each time the row
                                                        // appears again after audio becomes ready.
                                                        val isDragging = remember { mutableStateOf(false) }
                                                        // Keyed on Unit, the coroutine starts once when the
                                                        // audio row enters composition and is cancelled when
                                                        // it leaves, for example when isAudioReady() turns
                                                        // false. The activity receives the same state object
                                                        // that the slider callbacks write.
                                                        LaunchedEffect(Unit) {
                                                            activity.trackAudioProgress(isDragging)
                                                        }
                                                        // Position and range both come from the model.
                                                        // Moving the thumb marks dragging and seeks, and
                                                        // releasing clears the flag before
                                                        // onAudioSeekFinished, so the activity can tell a
                                                        // user seek from normal playback progress.
                                                        Slider(
                                                            value = PraticeResultActivity.modelOf(activity).audioPosition(),
                                                            onValueChange = {
                                                                isDragging.value = true
                                                                activity.onAudioSeek(it)
                                                            },
                                                            onValueChangeFinished = {
                                                                isDragging.value = false
                                                                activity.onAudioSeekFinished()
                                                            },
                                                            modifier = Modifier
                                                                .height(10.dp)
                                                                .padding(end = 2.dp)
                                                                .weight(1f),
                                                            thumb = {
                                                                Box(modifier = Modifier
                                                                    .align(Alignment.CenterVertically)
                                                                    .size(10.dp)
                                                                    .background(colorResource(id = R.color.color_main), CircleShape))
                                                            },
                                                            track = { sliderState ->
                                                                SliderDefaults.Track(sliderState = sliderState)
                                                            },
                                                            valueRange = 0f..PraticeResultActivity.modelOf(activity).audioDuration()
                                                        )
                                                        // Shows the time text from the model, right of the
                                                        // slider, which takes the remaining width through
                                                        // weight(1f).
                                                        Text(modifier = Modifier, text = PraticeResultActivity.modelOf(activity).audioTimeText(), color = Color(0xFF818599), fontSize = 10.sp)

                                                    }
                                                } else {
                                                    CircularProgressIndicator(modifier = Modifier.size(15.dp), color = colorResource(id = R.color.color_main), strokeWidth = 2.dp, strokeCap = StrokeCap.Round)
                                                }
                                            }

                                            // Section header: a 3×12dp rounded bar followed by a
                                            // label, the same pattern as the question list header
                                            // further down.
                                            Row(modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 24.dp, bottom = 14.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                                horizontalArrangement = Arrangement.Start) {
                                                Box(modifier = Modifier
                                                    .width(3.dp)
                                                    .height(12.dp)
                                                    .background(Color(0xFF303237), RoundedCornerShape(20.dp)))
                                                Text(modifier = Modifier.padding(start = 5.dp),
                                                    text = "指导详情：",
                                                    color = Color(0xFF303237),
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight.Medium)
                                            }
                                            // The "展开" label is aligned BottomEnd of this Box, so
                                            // while the text is collapsed it is drawn over the end
                                            // of the last visible line.
                                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomEnd) {
                                                // showMore selects the collapsed state (5 lines) or
                                                // the expanded state (no line limit); measured stops
                                                // lineCount from being taken again on later layouts.
                                                val showMore = remember { mutableStateOf(false) }
                                                val lineCount = remember { mutableStateOf(0) }
                                                // lineCount is taken once, from the first collapsed
                                                // layout, where maxLines is 5. The recorded value is
                                                // therefore at most 5, and it is kept only when the
                                                // collapsed text was actually cut off; otherwise 0
                                                // is stored.
                                                val measured = remember { mutableStateOf(false) }
                                                Column(modifier = Modifier.fillMaxWidth(),
                                                    verticalArrangement = Arrangement.Top,
                                                    horizontalAlignment = Alignment.CenterHorizontally) {
                                                    // animateContentSize animates the height change when
                                                    // maxLines switches between 5 and Int.MAX_VALUE.
                                                    Text(modifier = Modifier
                                                        .animateContentSize()
                                                        .fillMaxWidth(),
                                                        text = PraticeResultActivity.modelOf(activity).feedbackContent(),
                                                        color = colorResource(id = R.color.text_main),
                                                        fontSize = 16.sp,
                                                        overflow = TextOverflow.Ellipsis,
                                                        textAlign = TextAlign.Start,
                                                        maxLines = if (showMore.value) {
                                                            Int.MAX_VALUE
                                                        } else {
                                                            5
                                                        },
                                                        onTextLayout = { result ->
                                                            if (!showMore.value && !measured.value) {
                                                                // For example, an 8-line text laid out collapsed
                                                                // overflows and stores 5, while a text of exactly 5
                                                                // lines or fewer does not overflow and stores 0.
                                                                lineCount.value = if (result.hasVisualOverflow) result.lineCount else 0
                                                                measured.value = true
                                                            }
                                                        })
                                                    // The collapse label appears only while expanded,
                                                    // below the full text.
                                                    if (showMore.value) {
                                                        Text(modifier = Modifier
                                                            .padding(top = 12.dp)
                                                            .clickable {
                                                                // Clearing measured makes the next collapsed layout
                                                                // record lineCount again, so a change in the
                                                                // feedback text while expanded still gives the right
                                                                // label decision.
                                                                showMore.value = false
                                                                measured.value = false
                                                            },
                                                            text = "收起",
                                                            color = Color(0xFF6EA6E5),
                                                            fontSize = 16.sp)
                                                    }
                                                }
                                                // Because the stored count is either 0 or the
                                                // collapsed count, > 4 holds only when the collapsed
                                                // text overflowed at 5 lines. An 8-line text shows
                                                // the label; a 5-line text does not.
                                                if (!showMore.value && lineCount.value > 4) {
                                                    Text(modifier = Modifier
                                                        .align(Alignment.BottomEnd)
                                                        .padding(end = 5.dp)
                                                        .clickable { showMore.value = true },
                                                        text = "展开",
                                                        color = Color(0xFF6EA6E5),
                                                        fontSize = 16.sp)
                                                }
                                            }
                                        }


                                    } else {
                                        // Shown in place of the audio row and details while
                                        // hasFeedback() is false.
                                        Column(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 20.dp, end = 20.dp),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.CenterHorizontally) {
                                            Image(painter = painterResource(id = DrawableIds2.ic_pratice_wait), contentDescription = "等待反馈")
                                            Text(text = "请耐心等待反馈", color = colorResource(id = R.color.text_main), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                                        }
                                    }

                                }
                                // A full-width image closes the card below the white body,
                                // matching the top background image.
                                Image(painter = painterResource(id = DrawableIds2.ic_pratice_voice_bottom_bg), contentDescription = "背景", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                            }

                        }
                    }

                    // Layout type 2 adds a horizontal list whose items the activity supplies into
                    // the LazyRow scope; any other type leaves a 20dp gap instead.
                    if (PraticeResultActivity.modelOf(activity).videoLayoutType() == 2) {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            activity.addVideoItems(this)
                        }
                    } else {
                        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
                    }

                    // The inline card is composed only while isInlineVideo() is true, and the
                    // full-screen overlay only while it is false, so only one player host exists
                    // at a time. Each host calls createPlayerView when it enters composition.
                    if (PraticeResultActivity.modelOf(activity).isInlineVideo()) {
                        // onGloballyPositioned comes after the horizontal padding, so the recorded
                        // size excludes the 40dp of padding. On a 360dp-wide screen the card is
                        // 320dp wide and, at 16:9, 180dp tall.
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .onGloballyPositioned { coordinates ->
                                containerWidth.value = coordinates.size.width
                                containerHeight.value = coordinates.size.height
                                // When the container is laid out again, for example after
                                // switching between inline and full-screen, offsetY is pulled back
                                // so the whole 50dp inline preview fits inside the new container
                                // height.
                                offsetY.value = offsetY.value.coerceAtMost((coordinates.size.height - activity.dp2Px(50).toFloat() / 0.5625f).coerceAtLeast(0f))
                            }
                            .aspectRatio(16f / 9f)
                            .background(Color.Black, RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
                            // Until isVideoReady(), the 16:9 card shows only a centered spinner.
                            if (PraticeResultActivity.modelOf(activity).isVideoReady()) {
                                Box(modifier = Modifier.fillMaxSize()) {
                                    // pointerInput is keyed on Unit, so the tap detector is
                                    // installed once and each tap calls onVideoTapped().
                                    AndroidView(
                                        factory = { context -> activity.createPlayerView(context) },
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .pointerInput(Unit) {
                                                detectTapGestures { activity.onVideoTapped() }
                                            })
                                    // Layout type 1 overlays a small 50dp-wide portrait preview,
                                    // 9:16, about 50×88.9dp. It is placed at the shared offset but
                                    // has no drag handler here.
                                    if (PraticeResultActivity.modelOf(activity).videoLayoutType() == 1) {
                                        val smallHeight = remember { mutableStateOf(0) }
                                        val smallWidth = remember { mutableStateOf(0) }
                                        // The lambda form of offset reads offsetX and offsetY
                                        // during placement, so changes to them move the preview
                                        // without recomposing this Box.
                                        Box(modifier = Modifier
                                            .width(50.dp)
                                            .aspectRatio(0.5625f)
                                            .offset { IntOffset(offsetX.value, offsetY.value.roundToInt()) }
                                            .onGloballyPositioned { coordinates ->
                                                smallHeight.value = coordinates.size.height
                                                smallWidth.value = coordinates.size.width
                                            }
                                            .background(Color.Transparent)
                                            .clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
                                            AndroidView(
                                                factory = { context -> activity.createPreviewView(context) },
                                                modifier = Modifier.fillMaxSize())
                                        }
                                    } else if (ApiH5.isDebug) {
                                        Row(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 0.dp, top = 80.dp, end = 20.dp),
                                            horizontalArrangement = Arrangement.End) {
                                            Text(modifier = Modifier
                                                .background(colorResource(id = R.color.alpha_30_black))
                                                .padding(10.dp)
                                                .clickable { activity.skipFirstSection() },
                                                text = "跳过第一节 ",
                                                color = Color.White,
                                                textAlign = TextAlign.Center)
                                        }
                                    }
                                }
                                // The play or pause icon is centered over the player by the card's
                                // Center alignment, and is drawn only when showPlayButton() is
                                // true.
                                if (PraticeResultActivity.modelOf(activity).showPlayButton()) {
                                    val playPainter = if (PraticeResultActivity.modelOf(activity).isVideoPlaying()) {
                                        painterResource(id = DrawableIds2.ic_pratice_result_pause)
                                    } else {
                                        painterResource(id = DrawableIds2.ic_pratice_result_play)
                                    }
                                    Image(painter = playPainter, contentDescription = "点击播放", modifier = Modifier
                                        .size(36.dp)
                                        .clickable { activity.toggleVideo() })
                                }
                                // The full-screen icon sits in the bottom-right corner, 11dp in
                                // from the card edges; tapping it calls switchScreenMode().
                                Box(modifier = Modifier
                                    .padding(11.dp)
                                    .align(Alignment.BottomEnd)) {
                                    Image(painter = painterResource(id = DrawableIds2.ic_pratice_result_full), contentDescription = "全屏模式", modifier = Modifier
                                        .size(25.dp)
                                        .align(Alignment.BottomEnd)
                                        .clickable { activity.switchScreenMode() })
                                }
                            } else {
                                // Uses the same spinner style as the audio row while the video is
                                // loading.
                                CircularProgressIndicator(modifier = Modifier.size(15.dp), color = colorResource(id = R.color.color_main), strokeWidth = 2.dp, strokeCap = StrokeCap.Round)
                            }
                        }
                    }

                    // Header for the list of question cards that follows.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 24.dp, bottom = 18.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start) {
                        Box(modifier = Modifier
                            .width(3.dp)
                            .height(12.dp)
                            .background(Color(0xFF303237), RoundedCornerShape(20.dp)))
                        Text(modifier = Modifier.padding(start = 5.dp),
                            text = "评估记录：",
                            color = Color(0xFF303237),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium)
                    }

                    // Adds one white rounded card per question, in the order questions() returns
                    // them; with an empty list, only the header appears.
                    for (bean in PraticeResultActivity.modelOf(activity).questions()) {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 15.dp)
                            .background(Color.White, RoundedCornerShape(8.dp))) {
                            Column(modifier = Modifier.padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 18.dp)) {
                                // The subject is parsed as HTML in legacy mode and then turned
                                // into a plain string, so tags and styling are dropped. trim
                                // removes the surrounding whitespace and line breaks that block
                                // tags leave behind.
                                val spanned = HtmlCompat.fromHtml(bean.subject.getEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                Text(text = buildAnnotatedString { append(spanned.toString().trim()) },
                                    modifier = Modifier
                                        .padding(bottom = 12.dp)
                                        .fillMaxWidth(),
                                    color = Color(0xFF656A73),
                                    fontSize = 14.sp)
                                // Only type 4 questions get a score view, fed with the content
                                // converted by toIntOrZero.
                                if (bean.type == 4) {
                                    activity.ScoreView(bean.content.toIntOrZero())
                                }
                                // The answer line is skipped when the answer text is empty, so the
                                // card then holds only the subject and any score view.
                                if (!bean.userAnswerContent.getEmpty().isNullOrEmpty()) {
                                    Text(text = bean.userAnswerContent.getEmpty(), color = colorResource(id = R.color.text_main), fontSize = 14.sp)
                                }
                            }
                        }
                    }

                    // The like button appears only for isWZH() when the like is not hidden.
                    // Otherwise a 112dp spacer, plus the navigation bar inset, still leaves room
                    // at the end of the scroll content.
                    if (isWZH() && !PraticeResultActivity.modelOf(activity).isLikeHidden()) {
                        Box(modifier = Modifier
                            .navigationBarsPadding()
                            .padding(top = 9.dp, bottom = 44.dp)) {
                            // The icon reflects isLiked() from the model; a click only calls
                            // toggleLike() on the activity.
                            val likePainter = if (PraticeResultActivity.modelOf(activity).isLiked()) {
                                painterResource(id = DrawableIds2.ic_pratice_good_select)
                            } else {
                                painterResource(id = DrawableIds2.ic_pratice_good_unselect)
                            }
                            Image(painter = likePainter, contentDescription = "点赞", modifier = Modifier.clickable { activity.toggleLike() })
                        }
                    } else {
                        Spacer(modifier = Modifier
                            .navigationBarsPadding()
                            .height(112.dp))
                    }
                }

                // The feedback button lives outside the scroll area, so it stays fixed at the
                // bottom, and the weighted scroll column shrinks to make room for it.
                if (PraticeResultActivity.modelOf(activity).showFeedbackButton()) {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(top = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp)
                            .height(48.dp)
                            .background(
                                brush = Brush.horizontalGradient(listOf(Color(0xFF7591FF), Color(0xFF6685FF))),
                                shape = RoundedCornerShape(50.dp))
                            .clickable { activity.onFeedbackClick() }, contentAlignment = Alignment.Center) {
                            // The label reads "查看反馈" once feedback exists and "指导反馈" before that;
                            // the feedback time line below follows the same check.
                            Text(modifier = Modifier,
                                text = if (PraticeResultActivity.modelOf(activity).hasFeedback()) "查看反馈" else "指导反馈",
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center)
                        }
                        if (PraticeResultActivity.modelOf(activity).hasFeedback()) {
                            Text(modifier = Modifier.padding(top = 8.dp),
                                text = PraticeResultActivity.modelOf(activity).feedbackTimeText(),
                                color = Color(0xFF818599),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center)
                        }
                        Spacer(modifier = Modifier.height(42.dp))
                    }
                }
            }

            // The full-screen player is declared after the page column, so it covers the page.
            // Because of navigationBarsPadding it stops above the navigation bar, and the size it
            // records excludes that inset.
            if (!PraticeResultActivity.modelOf(activity).isInlineVideo()) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .onGloballyPositioned { coordinates ->
                        containerWidth.value = coordinates.size.width
                        containerHeight.value = coordinates.size.height
                        // This only caps offsetY at the container height, without subtracting the
                        // window's own height; the drag clamp below applies the tighter bound on
                        // the next drag.
                        offsetY.value = offsetY.value.coerceAtMost(coordinates.size.height.toFloat())
                    }
                    .background(Color.Black), contentAlignment = Alignment.Center) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        AndroidView(
                            factory = { context -> activity.createPlayerView(context) },
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInput(Unit) {
                                    detectTapGestures { activity.onVideoTapped() }
                                })
                        // Layout type 1 adds a draggable 110dp-wide portrait preview window over
                        // the full-screen player.
                        if (PraticeResultActivity.modelOf(activity).videoLayoutType() == 1) {
                            val smallHeight = remember { mutableStateOf(0) }
                            val smallWidth = remember { mutableStateOf(0) }
                            // 小窗可拖动，限制在容器范围内
                            val dragModifier = Modifier.pointerInput(Unit) {
                                detectDragGestures { change, dragAmount ->
                                    change.consume()
                                    // The 12dp margin is recomputed in pixels on each drag event
                                    // and matches the starting value of offsetX.
                                    val margin = activity.dp2Px(12).toInt()
                                    // Example at 3x density: with a 1080px container, a 330px
                                    // window and a 36px margin, offsetX stays between 36 and 714.
                                    // coerceAtLeast keeps the upper bound from falling below the
                                    // lower one, which would make coerceIn throw.
                                    offsetX.value = (offsetX.value + dragAmount.x.roundToInt())
                                        .coerceIn(margin, (containerWidth.value - smallWidth.value - margin).coerceAtLeast(margin))
                                    // offsetY may go from 0 down to the container height minus the
                                    // window height; when the window is taller than the container,
                                    // the range collapses to 0 instead of going negative.
                                    offsetY.value = (offsetY.value + dragAmount.y)
                                        .coerceIn(0f, (containerHeight.value - smallHeight.value).toFloat().coerceAtLeast(0f))
                                }
                            }
                            // At 110dp wide with a 0.5625 aspect ratio, the window is about
                            // 195.6dp tall. Its measured size feeds the drag clamp, and the drag
                            // modifier comes last, so only the clipped window area picks up drags.
                            Box(modifier = Modifier
                                .width(110.dp)
                                .aspectRatio(0.5625f)
                                .offset { IntOffset(offsetX.value, offsetY.value.roundToInt()) }
                                .onGloballyPositioned { coordinates ->
                                    smallHeight.value = coordinates.size.height
                                    smallWidth.value = coordinates.size.width
                                }
                                .background(Color.Transparent)
                                .clip(RoundedCornerShape(8.dp))
                                .then(dragModifier), contentAlignment = Alignment.Center) {
                                AndroidView(
                                    factory = { context -> activity.createPreviewView(context) },
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color.Black))
                            }
                        }
                    }
                    // The play or pause icon is centered over the full-screen player through the
                    // Center alignment of this container.
                    if (PraticeResultActivity.modelOf(activity).showPlayButton()) {
                        Image(painter = painterResource(id = if (PraticeResultActivity.modelOf(activity).isVideoPlaying()) DrawableIds2.ic_pratice_result_pause else DrawableIds2.ic_pratice_result_play),
                            contentDescription = "点击播放",
                            modifier = Modifier
                                .size(36.dp)
                                .clickable { activity.toggleVideo() })
                    }
                    Box(modifier = Modifier
                        .padding(11.dp)
                        .align(Alignment.BottomEnd)) {
                        // The scale icon calls the same switchScreenMode() as the inline
                        // full-screen icon, so the two toggle between each other.
                        Image(painter = painterResource(id = DrawableIds2.ic_pratice_result_scale), contentDescription = "全屏模式", modifier = Modifier
                            .size(25.dp)
                            .align(Alignment.BottomEnd)
                            .clickable { activity.switchScreenMode() })
                    }
                }
            }

            // The back bar is drawn last at TopStart with system bar padding, so it stays above
            // both the page and the full-screen player.
            Box(modifier = Modifier
                .systemBarsPadding()
                .align(Alignment.TopStart)
                .fillMaxWidth()) {
                Box(modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()) {
                    // Tapping the back arrow finishes the activity directly.
                    Image(painter = painterResource(id = DrawableIds2.ic_back_pratice), contentDescription = "返回", modifier = Modifier
                        .align(Alignment.CenterStart)
                        .height(32.dp)
                        .padding(start = 16.dp)
                        .clickable { activity.finish() })
                    // The title shows only for inline video while the page is scrolled to its very
                    // top; any scroll above 0 hides it, and it never shows in full-screen mode.
                    if (PraticeResultActivity.modelOf(activity).isInlineVideo() && scrollHeight.value == 0) {
                        Text(modifier = Modifier.align(Alignment.Center),
                            text = "练习详情页",
                            color = colorResource(id = R.color.text_main),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}
