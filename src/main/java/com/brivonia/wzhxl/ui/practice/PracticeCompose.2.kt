package com.brivonia.wzhxl.ui.practice

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

/**
 * 只显示文字的面板
 */
@Composable
fun onlyText(dataExample: TimeLinePointBean?) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 100.dp)
            .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(
                Color(0xE66EA6E5)
            )
            .padding(top = 20.dp),
        color = Color.White,
        fontSize = 16.sp,
        text = getEmpty(dataExample?.title),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

/**
 * 启动 下一个点
 */
fun launchNextPoint(dataExample: TimeLinePointBean?, practiceModel: PracticeModel) {
    // The point is marked clicked and its end stamped before any branch runs, so even the last
    // point or an unknown point records when it was finished.
    dataExample?.click = true
    dataExample?.endTime = practiceModel.currentTime
    // indexOf returns -1 when the point is null or not in timelinePoints; that branch ends the
    // timeline without reporting the practice end.
    val position = practiceModel.timelinePoints.indexOf(dataExample)
    LogUtils.logd("  launch  position=$position")
    if (position >= 0) {
        if (practiceModel.timelinePoints.size > (position + 1)) {
            val nextPoint = practiceModel.timelinePoints[position + 1]
            if (practiceModel.practiceType == PracticeModel.type1) {
                // For type1 the next point is shown directly, one tick after the current time.
                nextPoint?.showTime = practiceModel.currentTime + 1
                practiceModel.showNextTimeline(nextPoint)
            } else {
                // The next point is scheduled relative to now, e.g. currentTime 30 with
                // displayInterval 5 gives showTime 35; a missing interval counts as 0, so the
                // point is due at once.
                nextPoint?.showTime = practiceModel.currentTime + nextPoint?.config?.displayInterval.toIntOrZero()
                practiceModel.addTimelinePoint(nextPoint)
            }
        } else {
            LogUtils.logd(" launch 全部走完 position=$position")
            // Only type1 finishes at the last point: it clears the shown point, cancels the
            // countdown and reports the end, in that order.
            if (practiceModel.practiceType == PracticeModel.type1) {
                practiceModel.showNextTimeline(null)
                practiceModel.cancelCountdown(true)
                practiceModel.reportPracticeEnd()
            } else {
                // Other types loop back to the first point; position >= 0 means the list is
                // non-empty, so index 0 exists.
                val nextPoint = practiceModel.timelinePoints[0]
                nextPoint?.showTime = practiceModel.currentTime + nextPoint?.config?.displayInterval.toIntOrZero()
                practiceModel.addTimelinePoint(nextPoint)
            }
        }
    } else {
        practiceModel.showNextTimeline(null)
        practiceModel.cancelCountdown(true)
    }
}

/**
 * 弹出面板
 */
@Composable
fun defaultComposeDialog(showDialog: Boolean, dialogBean: PracticeDialogBean?, onConfirmation: () -> Unit,
                          dismissOnBackPress: Boolean = true,
                          onExit: () -> Unit, onDismissRequest: () -> Unit) {
    // The Dialog is only composed while showDialog is true, so the fade wraps its appearance and
    // removal.
    AnimatedVisibility(showDialog, enter = fadeIn(), exit = fadeOut()) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = true
            )
        ) {
            defaultComposeDialogContent(dialogBean, onConfirmation, onExit)
        }
    }
}

/**
 * 按钮二为“退出练习”时显示 defaultComposeDialog，否则显示练习弹窗
 */
@Composable
fun defaultPraticeDialog(showDialog: Boolean, dialogBean: PracticeDialogBean?, onConfirmation: () -> Unit,
                         dismissOnBackPress: Boolean = true,
                         onExit: () -> Unit, onCoolDown: () -> Unit, onDismissRequest: () -> Unit) {
    // The choice rests on an exact match of the second button's text; any other text, or a null
    // bean, shows the practice dialog.
    if (dialogBean?.bottonTwo == "退出练习") {
        defaultComposeDialog(showDialog, dialogBean, onConfirmation, onExit = onExit, onDismissRequest = onDismissRequest)
    } else {
        AnimatedVisibility(showDialog, enter = fadeIn(), exit = fadeOut()) {
            Dialog(
                onDismissRequest = onDismissRequest,
                properties = DialogProperties(
                    dismissOnBackPress = dismissOnBackPress,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false,
                    decorFitsSystemWindows = true
                )
            ) {
                defaultPraticeDialogContent(dialogBean, onConfirmation, onCoolDown, onExit)
            }
        }
    }
}

/**
 * 根据TimeLinePointBean 的配置显示相关按钮
 *
 * @param dataExample TimeLinePointBean 数据
 * @param practiceModel 练习模型
 * @param onTipClick  查看参考点击回调
 */
@Composable
fun ex3config2(dataExample: TimeLinePointBean?, practiceModel: PracticeModel,
               up: UpPropertyBean, onTipClick: () -> Unit) {
    // rememberSaveable keeps the tip state across recreation; it starts shown only for configKey2
    // points.
    var isTip by rememberSaveable { mutableStateOf(dataExample?.config?.key == PracticeModel.configKey2) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(
                Color(0x991F2229)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = getEmpty(dataExample?.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 18.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        //显示提示语
        if (isTip) {
            Text(
                text = getEmpty(dataExample?.line?.trim()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 7.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 35.dp, top = 20.dp, end = 35.dp, bottom = 44.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            if ((dataExample?.config?.guidance?.tooltipButton?.text ?: "").isNotEmpty()) {
                // The tip button hides itself once pressed, so revealing the tip is one-way for
                // this point.
                if (!isTip) {
                    ElevatedButton(
                        onClick = {
                            isTip = !isTip
                            onTipClick()
                            UpLogHelper.logDpTrainPlay("dptrain_practiceplay_check_tip", "练习中_查看参考_点击", up)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(38.dp),
                        colors = ButtonDefaults.elevatedButtonColors(
                            containerColor = Color.White,
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            color = colorResource(id = R.color.text_main),
                            fontSize = 16.sp,
                            text = getEmpty(dataExample?.config?.guidance?.tooltipButton?.text),
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(modifier = Modifier.width(11.dp))
                }
            }
            if (dataExample?.config?.guidance?.countDown.toBooleanNonNull()) {
                ElevatedButton(
                    onClick = {
                        launchNextPoint(dataExample, practiceModel)
                        practiceModel.incrementInteractive()
                        UpLogHelper.logDpTrainPlay("dptrain_practiceplay_click_talkfinish", "练习中_我已说完_点击", up)
                    },
                    modifier = if (isTip) Modifier
                        .width(147.dp)
                        .height(38.dp) else Modifier
                        .weight(1f)
                        .height(38.dp),
                    colors = ButtonDefaults.elevatedButtonColors(
                        containerColor = Color(0xFF6EA6E5),
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The label follows progressState and starts as an empty string until the flow
                    // emits.
                    val text by practiceModel.progressState.collectAsState("")
                    LogUtils.logd(" ElevatedButton  ${text}  ")
                    AutoResizingText(
                        text = text,
                        color = Color.White,
                        maxFontSize = 16.sp,
                        minFontSize = 12.sp,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * 自动调整字体大小
 *
 * @param text 展示的文字
 * @param color 字体颜色
 * @param maxFontSize 最大字体
 * @param minFontSize 最小字体
 */
@Composable
fun AutoResizingText(
    text: String,
    color: Color,
    maxFontSize: TextUnit,
    minFontSize: TextUnit,
    modifier: Modifier = Modifier
) {
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // fontSize is only ever lowered and is not keyed on text, so a later shorter text keeps the
    // reduced size.
    var fontSize by remember { mutableStateOf(maxFontSize) }
    var parentWidth by remember { mutableStateOf(0f) }

    Box(
        modifier = modifier
            .onGloballyPositioned { layoutCoordinates ->
                parentWidth = layoutCoordinates.size.width.toFloat()
            }, contentAlignment = Alignment.TopStart
    ) {

        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            maxLines = 1,
            softWrap = false,
            modifier = Modifier.align(Alignment.Center),
            onTextLayout = {
                textLayoutResult = it
            }
        )
        // 文字比父布局宽时每次缩小 1sp，直到最小字体
        val cc = textLayoutResult
        if (cc != null) {
            // Both widths are in pixels; parentWidth stays 0 until the Box has been positioned
            // once.
            if (cc.size.width > parentWidth) {
                if (fontSize > minFontSize) {
                    // Changing fontSize triggers a new layout and composition, so the check runs
                    // again; shrinking goes one sp per pass until the text fits or the minimum is
                    // reached, e.g. at most four passes from 16sp to 12sp.
                    fontSize = maxOf(minFontSize.value, fontSize.value - 1).sp
                }
            }
        }
    }
}

/**
 *
 * @param timeLinePoint TimeLinePointBean
 * @param onClick 点击回调
 */
@Composable
fun clodDown(timeLinePoint: TimeLinePointBean?, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 102.dp)
            .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(
                Color(0x991F2229)
            )
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        ElevatedButton(
            onClick = { onClick() },
            modifier = Modifier
                .widthIn(min = 140.dp) // 自适应宽度
                .height(38.dp),
            colors = ButtonDefaults.elevatedButtonColors(
                containerColor = Color(0xFF6EA6E5)
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            LogUtils.logd("PracticeCompose PracticeModel ElevatedButton PRACTICE_4 CONFIG_2 ${timeLinePoint?.title}  ")
            Text(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                text = getEmpty(timeLinePoint?.title),
                textAlign = TextAlign.Center
            )
        }
    }
}
