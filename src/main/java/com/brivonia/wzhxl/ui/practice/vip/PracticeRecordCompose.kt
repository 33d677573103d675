package com.brivonia.wzhxl.ui.practice.vip

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brivonia.wzhxl.ui.practice.onlyText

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

/** The recording overlay: the timeline point shown now, in the guided practice's text panel. */
@Composable
fun PracticeRecordCompose.RecordScreen(model: PracticeRecordModel) {
    val point by model.currentPointView.observeAsState()
    point?.let { Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) { onlyText(it) } }
}
