/*
 * Holds the single Material 3 Typography used by AppTheme, built once when the object is first
 * used and handed out through a getter.
 */
package com.brivonia.wzhxl.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {
    /**
     * Only bodyLarge is set here, so every other text style keeps the Material 3 default.
     */
    private val AppTypography =
        Typography(
            bodyLarge =
            TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                letterSpacing = 0.5.sp
            )
        )
    public fun getAppTypography()=AppTypography
}
