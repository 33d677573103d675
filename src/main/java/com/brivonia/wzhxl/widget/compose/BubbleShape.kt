package com.brivonia.wzhxl.widget.compose

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Bubble shape
 * 创建气泡背景
 */
data class BubbleShape(
    val cornerRadius: Dp = 16.dp,
    val triangleHeight: Dp = 16.dp,
    val triangleBase: Dp = 24.dp,
    val triangleOffset: Dp = 50.dp,
    val triangleTipRadius: Dp = 4.dp,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // All dp values are converted with the given density, so the outline scales with screen
        // density.
        val path = Path().apply {
            val cornerRadiusPx = with(density) { cornerRadius.toPx() }
            val triangleHeightPx = with(density) { triangleHeight.toPx() }
            val triangleBasePx = with(density) { triangleBase.toPx() }
            val triangleOffsetPx = with(density) { triangleOffset.toPx() }
            val triangleTipRadiusPx = with(density) { triangleTipRadius.toPx() }

            // 从左下角开始顺时针绘制
            moveTo(triangleOffsetPx, triangleHeightPx)
            // The tip sits on the top edge (y = 0). With the defaults the x is 50 + 24/2 − 4 =
            // 58dp, so the tip radius moves it left of the base's centre.
            lineTo(triangleOffsetPx + triangleBasePx / 2 - triangleTipRadiusPx, 0f)
            // The base runs from triangleOffset to triangleOffset + triangleBase at y =
            // triangleHeight, e.g. 50dp to 74dp at 16dp.
            lineTo(triangleOffsetPx + triangleBasePx, triangleHeightPx)
            // 闭合路径
            close()
            // The rounded body hangs below the pointer's base, from triangleHeight to the bottom.
            addRoundRect(
                RoundRect(0f, triangleHeightPx, size.width, size.height, cornerRadiusPx, cornerRadiusPx)
            )
        }

        // Generic is used because the path is a rounded rect with a pointer, not a plain rect or
        // rounded rect.
        return Outline.Generic(path)
    }
}
