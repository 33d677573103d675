package com.brivonia.wzhxl.module_chat.play

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.brivonia.wzhxl.theme.AppTheme

/**
 * 实践反馈页：支持录音、播放、提交反馈。
 */
class PraticeFreebackActivity : AppCompatActivity() {

    internal val viewModel: PraticeFreebackModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen stays on the whole time this page is shown, even while nothing is playing.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 允许内容延伸进系统栏区域
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Feedback is restored before setContent, so the first composition already sees the
        // restored state.
        viewModel.restoreFeedback()
        setContent {
            AppTheme {
                // The activity is passed down so the action classes can reach viewModel.
                PraticeFreebackContent(this@PraticeFreebackActivity)
            }
        }
    }

}
