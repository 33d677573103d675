/*
 * Custom Material3 slider thumb. It reserves a 15 dp wide slot as tall as the row and places a 10
 * dp white dot with a 1.6 dp blue ring at the end side of that slot.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.SliderThumb(sliderState: SliderState) {
    // The outer box fixes the thumb's layout footprint, while the visible dot is narrower.
    // CenterEnd pushes the dot to the end edge, leaving about 5 dp empty toward the start.
    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .fillMaxHeight()
            .width(15.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .border(
                    width = 1.6.dp,
                    color = Color(0xFF6987FF),
                    shape = CircleShape
                )
                .background(
                    color = Color.White,
                    shape = CircleShape
                )
        )
    }
}
