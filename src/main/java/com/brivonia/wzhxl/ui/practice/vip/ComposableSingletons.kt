package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Content of the retry button.
 */
val retryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "重新练习",
        fontSize = 18.sp,
        textAlign = TextAlign.Center,
    )
}
