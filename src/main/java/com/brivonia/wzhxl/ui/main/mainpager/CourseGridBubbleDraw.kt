/*
 * Paints a bubble with its triangle on the top edge, filling the whole draw area, in two fixed
 * gray tones. It converts each dp size to pixels with the scope's own density.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.brivonia.wzhxl.utils.TrianglePosition
import com.brivonia.wzhxl.utils.drawBubbleWithTriangle

object CourseGridBubbleDraw : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The seventh argument is negative: a quarter of the width plus 5dp. For example, a width
        // of 400px at density 2 gives -(100 + 10) = -110px.
        drawScope.drawBubbleWithTriangle(
            drawScope.size,
            Color(0xFFF8F8FA),
            Color(0xFFECEEEF),
            TrianglePosition.TOP,
            drawScope.run { 3.dp.toPx() },
            drawScope.run { 6.dp.toPx() },
            -(drawScope.size.width / 2 / 2 + drawScope.run { 5.dp.toPx() }),
            drawScope.run { 8.dp.toPx() }
        )
    }
}
