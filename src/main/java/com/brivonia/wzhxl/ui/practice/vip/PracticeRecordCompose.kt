package com.brivonia.wzhxl.ui.practice.vip

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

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

/** The recording overlay: the guide video's time and the timeline point shown now. */
@Composable
fun PracticeRecordCompose.RecordScreen(model: PracticeRecordModel) {
    val point by model.currentPointView.observeAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Bottom) {
        Text(model.getTimeText(), color = Color.White)
        point?.title?.let {
            Text(it, color = Color.White, modifier = Modifier.fillMaxWidth().background(Color(0x991F2229)).padding(12.dp))
        }
    }
}
