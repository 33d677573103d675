/*
 * Draws a custom slider thumb: a small white dot with a blue ring, pinned to the right edge of a
 * narrow column that spans the slider's height. The slider state parameter matches the thumb
 * slot's signature.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because SliderState is still an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RowScope.SliderThumbDot(state: SliderState) {
    // The 15 dp wide outer box fills the row's height and is centred vertically; CenterEnd puts
    // the dot against its right edge.
    Box(
        Modifier
            .fillMaxHeight()
            .width(15.dp)
            .align(Alignment.CenterVertically),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The dot is 10 dp across; the 1.6 dp border is drawn over the white fill inside the same
        // circle.
        Box(
            modifier = Modifier
                .size(10.dp, 10.dp)
                .border(1.6.dp, Color(0xFF6987FF), CircleShape)
                .background(Color.White, CircleShape)
        )
    }
}
