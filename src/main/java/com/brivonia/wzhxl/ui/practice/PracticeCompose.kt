package com.brivonia.wzhxl.ui.practice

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
import com.brivonia.wzhxl.utils.pressable
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import kotlinx.coroutines.launch
import java.io.Serializable

class PracticeCompose : ComponentActivity() {
    var TAG: String = "PracticeCompose PracticeModel "
        private set
    private val viewModelLazy: PracticeModel by viewModels()
    /**
     * This holds the statistics for one practice run. It lives on the activity, so it is rebuilt
     * on recreation while the view model survives.
     */
    val upProperty: UpPropertyBean = UpPropertyBean()//一次练习的统计

    /**
     * Rotation on a tablet updates the resize mode without rebuilding the screen state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //横竖屏切换时实时更新模式
        viewModelLazy.updateResizeMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen stays awake for the whole practice, because playback and prompts run without
        // touch input.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Phones are locked to portrait. Tablets keep free rotation, which is what drives
        // onConfigurationChanged.
        if (!DensityUtil.isTabletDevice(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Content draws edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // From API 33 the typed overload filters by class. Older releases only offer the untyped,
        // deprecated call.
        val data: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "data", PracticeDetailBean::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("data")
        }
        var intentData: PracticeDetailBean? = null
        // Extras of any other type leave intentData null. The statistics ids then stay null and
        // initData receives null.
        if (data != null && data is PracticeDetailBean) {
            intentData = data
        }

        upProperty.practiceid = intentData?.id
        upProperty.videoid = intentData?.videoId
        upProperty.displayInterval = intentData?.displayInterval
        upProperty.relaxvideoid = intentData?.relaxVideoId

        // initData runs before observeViewModel and setContent, so the finish collector and the
        // first composition both see a model that already holds the intent data.
        viewModelLazy.initData(intentData)
        observeViewModel()
        setContent {
            AppTheme {
                val model = viewModelLazy
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    val backgroundImageBlurRadius by model.backgroundImageBlurRadius.observeAsState()
                    val videoBitmap by model.videoBitmap.observeAsState()
                    VideoPlayer(
                        videoBitmap,
                        modifier = Modifier
                            .fillMaxSize()
                    )
                    val isPracticeTop by model.isPracticeTop.observeAsState()
                    // An isPracticeTop of true dims the backdrop to 0x0A of 0xFF (about 4%), and
                    // false or null leaves it fully opaque, so the default before the first value
                    // arrives is opaque.
                    val textAlpha = if (isPracticeTop == true) 0x0A else 0xFF
                    //下面文字区域
                    Box()
                    {
                        val background by model.background.observeAsState()
                        // The backdrop shows only for the timeline keys that draw bottom text or a
                        // panel for each practice type. A null background hides it, and any other
                        // type never shows it.
                        val backgroundVisible = when {
                            background == null -> false
                            model.practiceType == PracticeModel.typeAudio -> {
                                val bean = background
                                bean?.key == PracticeModel.keyText
                            }

                            model.practiceType == PracticeModel.typeReport -> {
                                val bean = background
                                bean?.key == PracticeModel.keyText
                            }

                            model.practiceType == PracticeModel.typeSelect -> {
                                val bean = background
                                bean?.key == PracticeModel.keyText ||
                                        bean?.key == PracticeModel.keyQuestion
                            }

                            model.practiceType == PracticeModel.typeSpeed -> {
                                val bean = background
                                bean?.key == PracticeModel.keyText ||
                                        bean?.key == PracticeModel.keyAnswer
                            }

                            model.practiceType == PracticeModel.typeTraining -> {
                                val bean = background
                                bean?.key == PracticeModel.keyText ||
                                        bean?.key == PracticeModel.keyAnswer
                            }

                            else -> false
                        }
                        AnimatedVisibility(
                            visible = backgroundVisible,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            BlurredImageRC(
                                blurRadius = backgroundImageBlurRadius!!,
                                alphaValue = textAlpha,
                                cornerRadius = 0.dp,
                                painter = R.drawable.bg_practice, modifier = Modifier
                                    .fillMaxSize()
                                    .offset(y = 10.dp)
                            )
                        }
                    }
                    //普通练习
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        Greeting(
                            viewModelPractice = model,
                            modifier = Modifier.padding(
                                start = 0.dp, top = 0.dp, end = 0.dp, bottom = 80.dp
                            )
                        )
                    }
                }
            }
        }
        // The callback is created enabled and never disabled, so system back never closes the
        // activity directly. It only opens the exit dialog, or hides it when it is already
        // showing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModelLazy.showDialog.value.toBooleanNonNull()) {
                    viewModelLazy.showExitDialog(false)
                } else {
                    viewModelLazy.showExitDialog(true)
                }
            }
        })
    }

    /**
     * Pause and resume are forwarded so the model can hold and restart playback with the activity.
     */
    override fun onPause() {
        super.onPause()
        viewModelLazy.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModelLazy.onResume()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // A false result only raises the finish dialog. A true result stops the player and
            // opens the settlement screen. Collection is tied to lifecycleScope and stops when the
            // activity is destroyed.
            viewModelLazy.finishState.collect { result ->
                if (!result) {
                    //显示结束训练弹窗
                    viewModelLazy.showFinishDialog()
                } else {
                    //进入通用训练结算界面
                    viewModelLazy.isJump = true
                    viewModelLazy.stopPlayer(true)
                    startActivity(
                        Intent(
                            this@PracticeCompose, PracticeFinish::class.java
                        ).apply {
                            // The settlement screen receives type 1 and the statistics gathered
                            // for this one practice run.
                            putExtra("type", 1)
                            putExtra("data", upProperty)
                        })
                    // Finishing after the start keeps this screen out of the back stack behind the
                    // settlement screen.
                    finish()
                }
            }
        }
    }

    @Composable
    fun Greeting(viewModelPractice: PracticeModel, modifier: Modifier = Modifier) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            val liveData = viewModelPractice.timelinePointLiveData
            val state = liveData.observeAsState()
            //内容垂直靠下排列
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Bottom,
            ) {
                // The practice type picks which timeline keys get a view. A null point or a key
                // not listed for the type leaves the column empty.
                when (viewModelPractice.practiceType) {
                    PracticeModel.typeAudio -> {
                        if (state.value?.key == PracticeModel.keyText) {
                            onlyText(state.value)
                        }
                    }

                    PracticeModel.typeReport -> {
                        if (state.value?.key == PracticeModel.keyText) {
                            onlyText(state.value)
                        }
                    }

                    PracticeModel.typeSelect -> {
                        when (state.value?.key) {
                            PracticeModel.keyText -> {
                                onlyText(state.value)
                            }

                            PracticeModel.keyQuestion -> {
                                practiceConfigPanel(state.value, viewModelPractice, upProperty) {
                                    topLayerS(
                                        viewModelPractice, state
                                    )
                                }
                            }
                        }
                    }

                    PracticeModel.typeSpeed -> {
                        when (state.value?.key) {
                            PracticeModel.keyText -> {
                                onlyText(state.value)
                            }

                            PracticeModel.keyQuestion -> {
                                TimeLinePointButton(state.value) {
                                    topLayer(
                                        this@PracticeCompose,
                                        modelPractice = viewModelPractice,
                                        state = state
                                    )
                                }
                            }

                            // The answer panel keeps at least 152dp of height with only the top
                            // corners rounded. Its colour has alpha 0xE6, about 90% opaque.
                            PracticeModel.keyAnswer -> {
                                val value = state.value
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
                                    Text(
                                        text = state.value?.line?.trim().getEmpty(),
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }

                            PracticeModel.keyImageQuestion -> {
                                TimeLinePointButton(state.value) {
                                    topLayerS(
                                        viewModelPractice, state
                                    )
                                }
                            }

                            // Closing the config panel here resumes idle playback, whereas under
                            // typeSelect the panel's action opens topLayerS.
                            PracticeModel.keyConfig -> {
                                practiceConfigPanel(state.value, viewModelPractice, upProperty) {
                                    viewModelPractice.idlePlay()
                                }
                            }
                        }
                    }

                    PracticeModel.typeTraining -> {
                        when (state.value?.key) {
                            PracticeModel.keyText -> {
                                onlyText(state.value)
                            }

                            PracticeModel.keyQuestion -> {
                                TimeLinePointButton(state.value) {
                                    topLayerT(
                                        this@PracticeCompose, viewModelPractice, state
                                    )
                                }
                            }

                            // Training answers reuse the plain text view rather than the speed
                            // answer panel.
                            PracticeModel.keyAnswer -> onlyText(state.value)

                            PracticeModel.keyImageQuestion -> {
                                TimeLinePointButton(state.value) {
                                    topLayerS(
                                        viewModelPractice, state
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // This overlay exists only in debug builds. Tapping it marks the jump and pauses the
            // model to simulate ending the practice.
            if (ApiH5.isDebug()) {
                // The text shows an empty string until practiceDetail1 first emits.
                val practiceDetail by viewModelPractice.practiceDetail1.collectAsState("")

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp, top = 80.dp, end = 20.dp
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    val stringTest = "模拟结束练习 $practiceDetail"
                    Text(
                        text = stringTest,
                        modifier = Modifier
                            .background(colorResource(R.color.alpha_30_black))
                            .padding(10.dp)
                            .pressable {
                                viewModelPractice.isJump = true
                                viewModelPractice.onPause()
                            }, color = Color.White, textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

}
