/*
 * Paints the same top-triangle bubble and gray tones as the grid variant, but with a positive
 * seventh argument tied to the half-width. Sizes convert from dp with the scope's density.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.brivonia.wzhxl.utils.TrianglePosition
import com.brivonia.wzhxl.utils.drawBubbleWithTriangle

object CourseNewBubbleDraw : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The seventh argument is width/2 − 50dp. For example, 400px at density 2 gives 200 − 100
        // = 100px. It turns negative when the width is under 100dp.
        drawScope.drawBubbleWithTriangle(
            drawScope.size,
            Color(0xFFF8F8FA),
            Color(0xFFECEEEF),
            TrianglePosition.TOP,
            drawScope.run { 3.dp.toPx() },
            drawScope.run { 6.dp.toPx() },
            drawScope.size.width / 2 - drawScope.run { 50.dp.toPx() },
            drawScope.run { 8.dp.toPx() }
        )
    }
}
