package com.brivonia.wzhxl.ui.practice.vip

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.brivonia.wzhxl.model.PracticeDetailBean

/**
 * Before a recorded practice (extras data: PracticeDetailBean, path A or B): the practice's video
 * plays so camera and sound can be checked, then the user starts the recording screen of the path.
 */
class PracticeCheckCompose : ComponentActivity() {
    private val model: PracticeCheckModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getSerializableExtra("data") as? PracticeDetailBean
        PracticeRecordData.practiceDetail = data
        val path = intent.getStringExtra("path")
        model.initData(data?.materialId)
        setContent {
            // The video above the button, so the player's own controls don't cover it.
            Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                AndroidView(
                    factory = { context -> PlayerView(context).also { model.setPlayerView(it) } },
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
                Box(modifier = Modifier.align(Alignment.CenterHorizontally).navigationBarsPadding()) {
                    practiceBottomButton("准备好了，开始练习") { startRecord(path) }
                }
            }
        }
    }

    /** Path B records section by section; any other path records the whole practice. */
    private fun startRecord(path: String?) {
        val target = if (path == "B") PracticeRecordSectionCompose::class.java else PracticeRecordCompose::class.java
        startActivity(Intent(this, target))
        finish()
    }
}
