/*
 * Fills the screen with a white Surface and renders the practice feedback content inside it.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * 主屏幕 Composable
 */
@Composable
private fun PraticeFreebackScreen(activity: PraticeFreebackActivity) {


    // 主要内容区域
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {

            // The result of PraticeFreebackContent(activity) is itself invoked here, and that
            // trailing call is what emits the content.
            PraticeFreebackContent(activity)()

    }
}
