package com.brivonia.wzhxl.ui.practice.vip

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels

/**
 * Recorded practice, path A: the camera records the user while the guide video plays in a
 * draggable window (PracticeRecordScreenContent). The practice is read from
 * PracticeRecordData.practiceDetail.
 */
class PracticeRecordCompose : ComponentActivity() {
    private val viewModel: PracticeRecordModel by viewModels()

    companion object {
        fun viewModelOf(compose: PracticeRecordCompose): PracticeRecordModel = compose.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recording runs without touches, so the screen stays on.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.prepareMaterial()
        setContent { PracticeRecordSurface(this) }
    }
}
