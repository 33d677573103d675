/*
 * Plays one practice video full screen. The activity reads an ARouterParamBean extra and passes
 * its materialId to PracticeCheckModel. Compose then builds a PlayerView and hands it to the
 * model.
 */
package com.brivonia.wzhxl.ui.practice.vip

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.melrenia.des.common.model.ARouterParamBean

/**
 * A practice's demonstration video (route /main/practiceDemo, extra data: ARouterParamBean with
 * the video's materialId), played full screen.
 */
class PracticeDemoCompose : ComponentActivity() {
    /**
     * This is the same model type the pre-practice check screen uses; here it only loads the
     * material and drives the player.
     */
    private val model: PracticeCheckModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or differently typed extra becomes null, so initData receives a null
        // materialId.
        val params = intent.getSerializableExtra("data") as? ARouterParamBean
        model.initData(params?.materialId)
        setContent {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                // The factory runs when the view is first created, not on recomposition, so
                // setPlayerView is called once for this view.
                AndroidView(
                    factory = { context -> PlayerView(context).also { model.setPlayerView(it) } },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
