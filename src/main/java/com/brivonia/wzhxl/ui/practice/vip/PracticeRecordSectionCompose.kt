package com.brivonia.wzhxl.ui.practice.vip

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels

/**
 * Recorded practice, path B: the guide video first, then the user records an answer
 * (PracticeRecordSectionComposeContent).
 */
class PracticeRecordSectionCompose : ComponentActivity() {
    val viewModel: PracticeRecordModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.prepareMaterial()
        setContent { PracticeRecordSectionComposeOnCreateContent(this) }
    }

    // Leaving the screen starts the model's away timer; coming back asks whether to go on.
    override fun onPause() {
        super.onPause()
        viewModel.startPractice()
    }

    override fun onResume() {
        super.onResume()
        viewModel.stopPractice()
    }
}
