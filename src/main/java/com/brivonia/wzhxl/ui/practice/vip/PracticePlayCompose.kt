package com.brivonia.wzhxl.ui.practice.vip

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.common.model.ARouterParamBean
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
 * Replay of a path-A recording: the guide video and the user's recording play together; the user
 * practises again, replays, or enters the evaluation. Opened by route /main/practicePlay (extra
 * data: ARouterParamBean), a saved record's mediaUrl is played instead of the local recording.
 */
@Route(path = "/main/practicePlay")
class PracticePlayCompose : ComponentActivity() {
    private val model: PracticePlayModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.recordUrl = (intent.getSerializableExtra("data") as? ARouterParamBean)?.recordData?.mediaUrl
        setContent {
            Column(modifier = Modifier.fillMaxSize().background(Color.Black).navigationBarsPadding()) {
                AndroidView(
                    factory = { context -> PlayerView(context).also { model.onPlayReady(it) } },
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
                AndroidView(
                    factory = { context -> PlayerView(context).also { model.setPlayerViewRecord(it) } },
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
                playBreake(
                    isPlayEnd = model.isPlayEnd,
                    onreStart = ::practiseAgain,
                    onEnterH5 = {
                        model.enterEvaluation()
                        finish()
                    },
                    playAgaint = { model.restart() }
                )
            }
            // Coming back after a while asks whether to go on (type "3": practise again).
            defaultComposeDialog(model.getExitRequested(), model.getDialogBean(), {
                model.setExitRequested(false)
                if (model.getDialogBean().type == "3") practiseAgain() else model.setPlaying(false)
            }, false, DialogExitAction { finish() }, {})
        }
    }

    private fun practiseAgain() {
        startActivity(Intent(this, PracticeRecordCompose::class.java))
        finish()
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
