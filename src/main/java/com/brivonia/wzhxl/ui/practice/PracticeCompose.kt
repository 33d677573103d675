/*
 * Runs one practice session screen. onCreate reads a PracticeDetailBean from the intent extra
 * "data", copies its ids into upProperty for event logging, and passes the bean to
 * PracticeModel.initData before any UI is set. Greeting observes the model's current timeline
 * point and picks a bottom panel from the practice type and the point's key. Panel buttons call
 * action objects or launchNextPoint, which closes the current point and schedules the next one.
 * Back presses toggle the model's exit dialog, pause and resume are passed to the model, and a
 * finishState collector started in onCreate reacts when the practice ends.
 */
package com.brivonia.wzhxl.ui.practice

import kotlin.jvm.internal.Ref

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.PracticeDetailBean
import com.brivonia.wzhxl.theme.AppTheme
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import kotlinx.coroutines.launch
import java.io.Serializable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toIntOrZero

/**
 * Keeps no session state of its own beyond upProperty; progress, dialogs and timing live in the
 * activity-scoped PracticeModel.
 */
class PracticeCompose : ComponentActivity() {
    var TAG: String = "PracticeCompose PracticeModel "
        private set
    /**
     * Obtained through viewModels(), so the same model instance survives configuration changes
     * while the activity instance is recreated.
     */
    private val viewModelLazy: PracticeModel by viewModels()
    /**
     * Filled once in onCreate and handed to ex3config2, which attaches it to each logged button
     * click.
     */
    val upProperty: UpPropertyBean = UpPropertyBean()//一次练习的统计

    companion object {
        /** The screen's PracticeModel, for the actions and panels built outside the class. */
        fun viewModelOf(compose: PracticeCompose): PracticeModel = compose.viewModelLazy

        /** The timeline point a panel was drawn for. */
        fun <T> readBean(state: State<T>): T = state.value
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Android requires this override to call through to super before the model reacts to the
        // new configuration.
        super.onConfigurationChanged(newConfig)
        //横竖屏切换时实时更新模式
        viewModelLazy.updateResizeMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays on for as long as this window is shown, so the display does not sleep during
        // playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only non-tablet devices are locked to portrait; tablets keep their default orientation,
        // which is when onConfigurationChanged matters.
        if (!DensityUtil.isTabletDevice(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Content is laid out edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // API 33 and above use the typed overload; older versions fall back to the deprecated
        // untyped call.
        val data: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "data", PracticeDetailBean::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("data")
        }
        var intentData: PracticeDetailBean? = null
        // A missing extra or one of another type leaves intentData null, and that null is what
        // reaches upProperty, initData and the composable.
        if (data != null && data is PracticeDetailBean) {
            intentData = data
        }

        upProperty.practiceid = intentData?.id
        upProperty.videoid = intentData?.videoId
        upProperty.displayInterval = intentData?.displayInterval
        upProperty.relaxvideoid = intentData?.relaxVideoId

        // The model is given the bean before finishState collection starts and before the first
        // composition.
        viewModelLazy.initData(intentData)
        observeViewModel()
        setContent {
            AppTheme {
                // The bean is wrapped in a Ref.ObjectRef holder, and the resulting lambda object
                // is invoked immediately inside the theme.
                PracticeOnCreateLambda(this, Ref.ObjectRef<PracticeDetailBean?>().apply { element = intentData })()
            }
        }
        // The callback is registered against this lifecycle and always enabled, so back never
        // closes the activity directly. It only flips the dialog: the first press shows it, and a
        // press while it is showing hides it again.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The dialog flag is converted to a non-null Boolean with toBooleanNonNull before
                // it is tested.
                if (viewModelLazy.showDialog.value.toBooleanNonNull()) {
                    viewModelLazy.showExitDialog(false)
                } else {
                    viewModelLazy.showExitDialog(true)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The model is paused after the platform's own pause work.
        viewModelLazy.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The model resumes only after the activity itself has resumed.
        viewModelLazy.onResume()
    }

    /**
     * Called once from onCreate, after initData.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            // The model reports the practice end (and the H5 page gets the statistics) before
            // finishState turns true; the collector then closes this screen. Collection is tied to
            // lifecycleScope and stops when the activity is destroyed.
            viewModelLazy.finishState.collect(FinishCollector(this@PracticeCompose))
        }
    }

    /**
     * Everything sits in a full-screen box. The panel column is bottom-aligned, and the optional
     * debug row is drawn over it near the top. The modifier parameter is not applied to any layout
     * here.
     */
    @Composable
    fun Greeting(viewModelPractice: PracticeModel, modifier: Modifier = Modifier) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // observeAsState starts with the LiveData's current value and recomposes this block
            // whenever a new timeline point is posted. A null point matches no key, so no panel is
            // shown.
            val liveData = viewModelPractice.getTimelinePointLiveData()
            val state = liveData.observeAsState()
            //内容垂直靠下排列
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Bottom,
            ) {
                // The practice type is read as a plain value, not as state, so the panel choice
                // recomposes only when the point changes.
                when (viewModelPractice.getPracticeType()) {
                    PracticeModel.TYPE_1 -> {
                        // For TYPE_1 only CONFIG_KEY_1 points draw anything; any other key leaves
                        // the column empty. TYPE_2 below behaves the same.
                        if (state.value?.key == PracticeModel.CONFIG_KEY_1) {
                            onlyText(state.value)
                        }
                    }

                    PracticeModel.TYPE_2 -> {
                        if (state.value?.key == PracticeModel.CONFIG_KEY_1) {
                            onlyText(state.value)
                        }
                    }

                    PracticeModel.TYPE_3 -> {
                        when (state.value?.key) {
                            PracticeModel.CONFIG_KEY_1 -> {
                                onlyText(state.value)
                            }

                            PracticeModel.CONFIG_KEY_2 -> {
                                // Here the panel's tip button runs TipShownAction, built from the
                                // model and the point state.
                                ex3config2(state.value, viewModelPractice, upProperty) {
                                    TipShownAction(viewModelPractice, state)()
                                }
                            }
                        }
                    }

                    PracticeModel.TYPE_4 -> {
                        when (state.value?.key) {
                            PracticeModel.CONFIG_KEY_1 -> {
                                onlyText(state.value)
                            }

                            PracticeModel.CONFIG_KEY_2 -> {
                                // The single button of the clodDown panel runs
                                // DifficultClickAction for this point.
                                clodDown(state.value) {
                                    DifficultClickAction(viewModelPractice, this@PracticeCompose, state)()
                                }
                            }

                            PracticeModel.CONFIG_KEY_3 -> {
                                val value = state.value
                                // This panel has only a title and the trimmed line, with no
                                // button, so nothing in it calls launchNextPoint.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = 152.dp)
                                        .clip(
                                            RoundedCornerShape(
                                                topStart = 16.dp, topEnd = 16.dp
                                            )
                                        )
                                        .background(Color(0xE66EA6E5))
                                        .padding(
                                            start = 20.dp,
                                            top = 20.dp,
                                            end = 20.dp,
                                            bottom = 0.dp
                                        ),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    Text(
                                        text = value?.title.getEmpty(),
                                        modifier = Modifier.padding(bottom = 10.dp),
                                        color = Color.White,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                    // Reads state.value again rather than the local value. Both
                                    // come from the same composition, so they hold the same point.
                                    Text(
                                        text = state.value?.line?.trim().getEmpty(),
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }

                            PracticeModel.CONFIG_KEY_4 -> {
                                clodDown(state.value) {
                                    // Same panel as CONFIG_KEY_2, but the click runs
                                    // PeaceClickAction.
                                    PeaceClickAction(viewModelPractice, this@PracticeCompose, state)()
                                }
                            }

                            // Closing the config panel here resumes idle playback, whereas under
                            // TYPE_3 the panel's action shows the tip.
                            PracticeModel.CONFIG_KEY_5 -> {
                                ex3config2(state.value, viewModelPractice, upProperty) {
                                    viewModelPractice.resumePlayback()
                                }
                            }
                        }
                    }

                    PracticeModel.TYPE_5 -> {
                        when (state.value?.key) {
                            PracticeModel.CONFIG_KEY_1 -> {
                                onlyText(state.value)
                            }

                            PracticeModel.CONFIG_KEY_2 -> {
                                clodDown(state.value) {
                                    // Under TYPE_5 the second key's button runs
                                    // TipReactionClickAction instead of the TYPE_4 actions.
                                    TipReactionClickAction(viewModelPractice, this@PracticeCompose, state)()
                                }
                            }

                            // A text-only panel, like CONFIG_KEY_1 of the same type.
                            PracticeModel.CONFIG_KEY_3 -> onlyText(state.value)

                            PracticeModel.CONFIG_KEY_4 -> {
                                clodDown(state.value) {
                                    // The fourth key runs CooldownClickAction from the same
                                    // clodDown panel.
                                    CooldownClickAction(viewModelPractice, this@PracticeCompose, state)()
                                }
                            }
                        }
                    }
                }
            }
            // The debug shortcut is composed only when ApiH5.isDebug is true.
            if (ApiH5.isDebug) {
                // The text shows an empty string until subtitleState first emits.
                val practiceDetail by viewModelPractice.subtitleState.collectAsState("")

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp, top = 80.dp, end = 20.dp
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label appends the latest subtitleState value to the fixed prefix.
                    val stringTest = "模拟结束练习 $practiceDetail"
                    Text(
                        text = stringTest,
                        modifier = Modifier
                            .background(colorResource(R.color.alpha_30_black))
                            .padding(10.dp)
                            .noRippleClickable {
                                // Tapping the label runs FinishPracticeAction, the same path as
                                // ending the practice.
                                FinishPracticeAction(viewModelPractice)()
                            }, color = Color.White, textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

}

/**
 * 只显示文字的面板
 */
@Composable
fun onlyText(dataExample: TimeLinePointBean?) {
    // Full-width text panel with rounded top corners. A null point or title is passed through
    // getEmpty for the text.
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
    // A null point skips both writes. indexOf(null) then gives -1 unless the list holds a null
    // entry, which leads to the final branch.
    dataExample?.isClick = true
    dataExample?.endTime = practiceModel.getCurrentTime()
    // indexOf compares with equals and returns the first match, so the position is that of the
    // first point equal to the clicked one.
    val position = practiceModel.getTimelinePoints().indexOf(dataExample)
    LogUtils.logd("  launch  position=$position")
    if (position >= 0) {
        // Example: with three points, a click on index 1 at current time 40 and a next
        // displayInterval of 5, index 2 gets showTime 45 and is queued. Under TYPE_1 it would get
        // 41 and be shown straight away.
        if (practiceModel.getTimelinePoints().size > (position + 1)) {
            val nextPoint = practiceModel.getTimelinePoints()[position + 1]
            if (practiceModel.getPracticeType() == PracticeModel.TYPE_1) {
                nextPoint?.showTime = practiceModel.getCurrentTime() + 1
                practiceModel.showNextTimeline(nextPoint)
            } else {
                // The next point's displayInterval goes through toIntOrZero before it is added to
                // the current time.
                nextPoint?.showTime = practiceModel.getCurrentTime() + nextPoint?.config?.displayInterval.toIntOrZero()
                practiceModel.addTimelinePoint(nextPoint)
            }
        } else {
            LogUtils.logd(" launch 全部走完 position=$position")
            // After the last point only TYPE_1 finishes: it clears the panel, cancels the
            // countdown and reports the end. Other types fall through to the restart below.
            if (practiceModel.getPracticeType() == PracticeModel.TYPE_1) {
                practiceModel.showNextTimeline(null)
                practiceModel.cancelCountdown(true)
                practiceModel.reportPracticeEnd()
            } else {
                // Index 0 is always valid here, because position >= 0 means the list is not empty.
                // Other types therefore loop back to the first point, scheduled by its own
                // displayInterval.
                val nextPoint = practiceModel.getTimelinePoints()[0]
                nextPoint?.showTime = practiceModel.getCurrentTime() + nextPoint?.config?.displayInterval.toIntOrZero()
                practiceModel.addTimelinePoint(nextPoint)
            }
        }
    } else {
        // An unknown point clears the panel and cancels the countdown, but does not report the
        // end.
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
    // The dialog is added to the composition when showDialog turns true and leaves after the
    // fade-out. Taps outside it are ignored, and back dismissal depends on dismissOnBackPress,
    // which calls onDismissRequest.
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
            DialogSurfaceContent(dialogBean, onConfirmation, onExit)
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
    // The choice rests on an exact string match of bottonTwo. A null bean or any other label takes
    // the practice dialog, the only place onCoolDown is passed on.
    if (dialogBean?.bottonTwo == "退出练习") {
        defaultComposeDialog(showDialog, dialogBean, onConfirmation, dismissOnBackPress = dismissOnBackPress, onExit = onExit, onDismissRequest = onDismissRequest)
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
                DefaultPraticeDialogSurface(dialogBean, onConfirmation, onCoolDown, onExit)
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
    // True at start only when the point's config key is CONFIG_KEY_2. rememberSaveable survives
    // recreation, and since no key is given, the value carries over to the next point drawn at the
    // same call site.
    var isTip by rememberSaveable { mutableStateOf(dataExample?.config?.key == PracticeModel.CONFIG_KEY_2) }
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
            // The tip button needs non-empty tooltip text and a hidden tip. Pressing it sets
            // isTip, runs onTipClick and logs, and the button then disappears.
            if ((dataExample?.config?.guidance?.tooltipButton?.text ?: "").isNotEmpty()) {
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
            // The finish button appears when guidance.countDown converts to true. A click advances
            // the timeline first, then counts the interaction, then logs.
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
                    // The label comes from progressState and shows an empty string until it first
                    // emits. The log line runs on each recomposition of the button content.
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
    // The last text layout and the box width are kept as state, so changes to them recompose the
    // check below.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    var fontSize by remember { mutableStateOf(maxFontSize) }
    // The box's measured width in pixels, written each time it is positioned.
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
            // Each pass that finds the text too wide lowers fontSize by 1sp, which recomposes and
            // measures again. Example: with max 16sp and min 12sp, the size steps 16, 15, 14 until
            // the text fits or 12 is reached. fontSize is never raised, so shorter text later
            // keeps the smaller size.
            if (cc.size.width > parentWidth) {
                if (fontSize > minFontSize) {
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
    // Full-width bar with rounded top corners holding one centred button that shows the point's
    // title and runs onClick.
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
            // Logged on every composition of the button content, whatever the point's type.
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
