/*
 * Renders the activity's screen inside a full-size transparent Surface and hands the actual
 * content to PraticeResultContent, built for the same activity.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PraticeResultSurface(
    private val activity: PraticeResultActivity
) {

    @Composable
    fun Content() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Transparent
        ) {
            // The object built here is invoked at once, so its content is emitted inside the
            // surface.
            PraticeResultContent(activity)()
        }
    }
}
