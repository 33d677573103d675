package com.brivonia.wzhxl.ui.practice.vip

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.brivonia.wzhxl.ui.practice.DialogExitAction
import com.brivonia.wzhxl.ui.practice.defaultComposeDialog

/**
 * Replay of a path-B recording: the guide video then the user's answer play in one player; the user
 * practises again, replays, or enters the evaluation.
 */
class PracticePlaySectionCompose : ComponentActivity() {
    private val model: PracticePlaySectionModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(modifier = Modifier.fillMaxSize().background(Color.Black).navigationBarsPadding()) {
                AndroidView(
                    factory = { context -> PlayerView(context).also { model.attachPlayerView(it) } },
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
                playBreake(
                    isPlayEnd = true,
                    onreStart = {
                        startActivity(Intent(this@PracticePlaySectionCompose, PracticeRecordSectionCompose::class.java))
                        finish()
                    },
                    onEnterH5 = {
                        model.enterEvaluation()
                        finish()
                    },
                    playAgaint = { model.restartPlayback() }
                )
            }
            // Coming back after a while asks whether to go on (type "4": replay the video).
            defaultComposeDialog(model.getExitRequested(), model.getDialogBean(), {
                model.setExitRequested(false)
                if (model.getDialogBean().type == "4") model.restartPlayback() else model.setPlaying(false)
            }, false, DialogExitAction { finish() }, {})
        }
    }

    // Leaving the screen starts the model's away timer; coming back asks whether to go on.
    override fun onPause() {
        super.onPause()
        model.startPractice()
    }

    override fun onResume() {
        super.onResume()
        model.stopPractice()
    }
}
