/*
 * Plays cool-down practice videos in a full-screen activity: the PracticeDetailBean from the
 * intent goes to PracticeCoolModel, and a Compose layer is drawn over a Media3 PlayerView inflated
 * from XML. The view model owns the player, the orientation and fullscreen flags, the playing
 * state, the exit dialog state and a finish signal. The activity forwards lifecycle events,
 * configuration changes and taps to the view model, and it finishes when finishState emits true or
 * when the exit dialog is confirmed. The close icon and the back key share one rule: in landscape
 * they go through applyOrientation with false, and otherwise they call showExitDialog. When the
 * activity stops and the intent carries "isOwn", it posts an event.
 */
package com.brivonia.wzhxl.ui.practice

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.PracticeDetailBean
import com.brivonia.wzhxl.theme.AppTheme
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.toBooleanNonNull
import kotlinx.coroutines.launch

/**
 * One screen that hosts a single player owned by the view model. The activity never builds or
 * releases the player itself.
 */
class PracticeCoolDownCompose : AppCompatActivity() {

    /**
     * Prefix for the log line written each time the Surface content recomposes.
     */
    val TAG = "PracticeCompose PracticeModel "
    /**
     * The viewModels() delegate ties this model to the activity, so the player and all state live
     * there rather than in the activity.
     */
    private val viewModel: PracticeCoolModel by viewModels()

    /**
     * Starts one collector in lifecycleScope that runs until the activity is destroyed. On true it
     * finishes the activity and then calls resetFinish on the model. It is called only once, from
     * onCreate; calling it again would add a second collector.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.finishState.collect { isfinish ->
                if (isfinish) {
                    finish()
                    viewModel.resetFinish()
                }
            }
        }
    }

    /**
     * Called for configuration changes the activity handles itself, such as orientation switches
     * made through applyOrientation. The model then updates the player's resize mode for the new
     * shape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.updateResizeMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this window is visible, so long videos do not dim or lock
        // the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Tablets keep whatever orientation the system gives them. On both phones and tablets,
        // applyOrientation can still change it later.
        if(!DensityUtil.isTabletDevice(this)) {
            //手机端一直竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // Draws edge to edge under the system bars, which is why the close row pads itself by the
        // status bar insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 接收 Intent 数据
        val dataBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // API 33 and up use the typed overload. Older versions use a safe cast. Either way the
            // result is null when "data" is missing or of another type, and initData receives that
            // null.
            intent.getSerializableExtra("data", PracticeDetailBean::class.java)
        else
            intent.getSerializableExtra("data") as? PracticeDetailBean
        // Runs before the collector and the composition are set up.
        viewModel.initData(dataBean)

        observeViewModel()

        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // dialogInfo is null until dialogLive has a value. isPlaying reads false until
                    // playingState emits.
                    val dialogInfo by viewModel.dialogLive.observeAsState()
                    val isPlaying by viewModel.playingState.observeAsState(false)

                    // Keyed on Unit, so it runs once when the content first enters composition,
                    // not on each recomposition. The continue callback below applies the same call
                    // again.
                    LaunchedEffect(Unit) {
                        SystemUtil.setSystemBar(window)
                    }
                    LogUtils.logd("$TAG  Surface  ")
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The factory runs once per AndroidView. It inflates the layout, binds the
                        // model's player to the PlayerView and hands the view to the model. The !!
                        // throws if the layout has no player_view.
                        AndroidView(
                            factory = { context ->
                                val view = LayoutInflater.from(context)
                                    .inflate(R.layout.activity_recordplay, null, false)
                                val playerView = view.findViewById<PlayerView>(R.id.player_view)!!
                                playerView.player = viewModel.player
                                viewModel.setPlayerView(playerView)
                                view
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = Color.Black)
                        )
                        // The close button sits below the status bar inset plus 20dp, because the
                        // window draws under the bars.
                        Row(
                            Modifier
                                .windowInsetsPadding(WindowInsets.statusBars)
                                .padding(20.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.ic_close_practice),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(32.dp)
                                    .height(32.dp)
                                    .noRippleClickable {
                                        // In landscape, a tap only calls applyOrientation with
                                        // false. Only in portrait does it log the exit click and
                                        // call showExitDialog(true).
                                        if (viewModel.isLandscape) {
                                            viewModel.applyOrientation(
                                                this@PracticeCoolDownCompose, false
                                            )
                                        } else {
                                            UpLogHelper.logDpTrainPlay(
                                                "dptrain_cooldown_click_exit",
                                                "冷却视频播放页_退出_点击",
                                                viewModel.upProperty
                                            )
                                            viewModel.showExitDialog(true)
                                        }
                                    },
                            )
                        }

                        // 竖屏底部操作区：全屏状态下「横屏观看」+「换一个」；非全屏仅「换一个」
                        if (!viewModel.isLandscape) {
                            // Bottom panel, at least 102dp tall, with rounded top corners over the
                            // video. Its bottom padding is zero.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter)
                                    .heightIn(min = 102.dp)
                                    .clip(
                                        RoundedCornerShape(
                                            topStart = 16.dp, topEnd = 16.dp
                                        )
                                    )
                                    .background(color = Color(0x991F2229))
                                    .padding(
                                        start = 35.dp,
                                        top = 20.dp,
                                        end = 35.dp,
                                        bottom = 0.dp
                                    ),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                // In fullscreen mode, a weighted "横屏观看" button fills the row's
                                // spare width, followed by a 12dp gap. Otherwise only the "换一个"
                                // button is shown, with a minimum width of 140dp.
                                if (viewModel.isFullscreen) {
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(38.dp)
                                            .background(
                                                color = Color.White,
                                                shape = RoundedCornerShape(50.dp)
                                            )
                                            .noRippleClickable {
                                                // Uses the single-argument form, so the second
                                                // parameter takes whatever default the model
                                                // declares.
                                                viewModel.applyOrientation(
                                                    this@PracticeCoolDownCompose
                                                )
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "横屏观看",
                                            color = colorResource(R.color.text_main),
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(12.dp))
                                }
                                Box(
                                    modifier = Modifier
                                        .widthIn(min = 140.dp)
                                        .height(38.dp)
                                        .background(
                                            color = Color(0xFF6EA6E5),
                                            shape = RoundedCornerShape(50.dp)
                                        )
                                        .noRippleClickable {
                                            // The model decides which video comes next. The screen
                                            // only forwards the tap.
                                            viewModel.nextVideo()
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "换一个",
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }

                        // Arguments are positional: the playing state, the dialog data, the
                        // continue callback, false, the exit callback and a third callback that
                        // only calls showExitDialog(false).
                        defaultComposeDialog(isPlaying, dialogInfo, {
                            UpLogHelper.logDpTrainPlay(
                                "dptrain_cooldown_pop_click_continue",
                                "冷却视频播放页_退出弹窗_继续冷却_点击",
                                viewModel.upProperty
                            )
                            // Applies the system bar setup again before calling
                            // showExitDialog(false) and logging the continue tap.
                            SystemUtil.setSystemBar(window)
                            viewModel.showExitDialog(false)
                        }, false, {
                            UpLogHelper.logDpTrainPlay(
                                "dptrain_cooldown_pop_click_exit",
                                "冷却视频播放页_退出弹窗_不需要冷却，确认退出_点击",
                                viewModel.upProperty
                            )
                            // The exit path posts an event named "dptrain-cooldown-end", passing
                            // 1500 as eventPost's first argument. It then finishes directly,
                            // without going through finishState.
                            val bean = JsPracticeBean()
                            bean.name = "dptrain-cooldown-end"
                            eventPost(1500, bean)
                            viewModel.showExitDialog(false)
                            finish()
                        }, {
                            viewModel.showExitDialog(false)
                        })

                        // 调试环境下显示：模拟结束视频 #TEST
                        if(ApiH5.isDebug) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 0.dp, top = 150.dp, end = 20.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = "模拟结束视频",
                                    modifier = Modifier
                                        .width(100.dp)
                                        .padding(10.dp)
                                        .background(
                                            color = colorResource(R.color.alpha_30_black)
                                        )
                                        .noRippleClickable {
                                            // Jumps the player to the end, so the model reacts as
                                            // if the video had finished.
                                            viewModel.seekToEnd()
                                        },
                                    color = Color.White,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
        // Registered with this activity as lifecycle owner and enabled from the start. Back
        // presses therefore never reach the default handler, and the activity only closes through
        // finish calls.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.isLandscape) {
                    viewModel.applyOrientation(
                        this@PracticeCoolDownCompose, false
                    )
                } else {
                    // playingState.value can be null before the first emission, and
                    // toBooleanNonNull turns it into a plain Boolean. Back then passes false while
                    // playing and true otherwise, whereas the close icon always passes true.
                    if (viewModel.playingState.value.toBooleanNonNull()) {
                        viewModel.showExitDialog(false)
                    } else {
                        viewModel.showExitDialog(true)
                    }
                }
            }
        })
    }
    override fun onPause() {
        super.onPause()
        // Runs whenever the activity leaves the foreground, including when a dialog or another app
        // covers it.
        viewModel.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // The model decides whether to restart playback, so a video paused on purpose is not
        // forced to play again.
        viewModel.resumeIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        // Only the presence of "isOwn" is checked, never its value. The intent does not change, so
        // the event is posted on every stop, including a plain move to the background, not just
        // when the activity finishes.
        if(intent.hasExtra("isOwn")){
            val bean = JsPracticeBean()
            bean.name = "dptrain-abort-to-cooldown-end"
            eventPost(1500, bean)
        }
    }
}
