/*
 * Lays out a practice dialog's body. A transparent Surface with no elevation and 33dp side padding
 * holds a top-aligned Row. Inside it, a white Card with 16dp rounded corners and 6dp elevation
 * hosts the content that DialogCardContent builds from the bean and the two callbacks. Since the
 * Surface draws no color or shadow, only the Card's background and shadow are visible.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.brivonia.wzhxl.model.PracticeDialogBean

@Composable
internal fun DialogSurfaceContent(
    dialogBean: PracticeDialogBean?,
    onConfirmation: () -> Unit,
    onExit: () -> Unit,
) {
    // wrapContentHeight sizes the Surface to its content, and the 0dp top padding keeps the card
    // flush with the top edge.
    Surface(
        modifier = Modifier
            .padding(start = 33.dp, top = 0.dp, end = 33.dp)
            .wrapContentHeight(),
        color = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        // 使内容从顶部开始对齐
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 白色圆角背景卡片，带阴影
            Card(
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
            ) {
                // The bean and both callbacks pass through unchanged, and a new DialogCardContent
                // is created on every recomposition.
                with(DialogCardContent(dialogBean, onConfirmation, onExit)) { invoke() }
            }
        }
    }
}
