package com.brivonia.wzhxl.utils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The dim layer of a guide: it covers the screen but leaves a rounded hole over the element that
 * the guide points at. [offset], [width], [height] and [radius] are pixels; a negative height or
 * radius means 45dp high with fully rounded ends.
 */
@Composable
fun GuideMask(offset: Offset, width: Float, height: Float = -1f, radius: Float = -1f) {
    val holeHeight = if (height < 0f) dpToPx(45.dp) else height
    val corner = if (radius < 0f) holeHeight / 2 else radius
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    ) {
        drawRect(Color(0x99000000))
        drawRoundRect(
            color = Color.Transparent,
            topLeft = offset,
            size = Size(width, holeHeight),
            cornerRadius = CornerRadius(corner, corner),
            blendMode = BlendMode.Clear
        )
    }
}

/** Reads LocalDensity, so it is called from composition: 100.dp at density 3.0 gives 300f. */
@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }
