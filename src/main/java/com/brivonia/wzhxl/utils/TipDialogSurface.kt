/*
 * Holds a tip dialog's title, text, style, button labels and confirmation callback, and renders
 * them by passing all six values unchanged to TipDialogCardContent inside a transparent surface
 * with no shadow.
 */
package com.brivonia.wzhxl.utils

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class TipDialogSurface(
    val title: String,
    val tip: String,
    val style: Int,
    val onConfirmation: (String) -> Unit,
    val button1: String,
    val button2: String
)

@Composable
internal fun TipDialogSurface.content() {
    /**
     * The 33 dp side padding insets the content from both edges, and wrapContentHeight lets the
     * surface take only the height its content measures.
     */
    Surface(
        modifier = Modifier
            .padding(start = 33.dp, end = 33.dp, top = 0.dp)
            .wrapContentHeight(),
        color = Color.Transparent,
        shadowElevation = 0.dp
    ) {
        TipDialogCardContent(
            title = title,
            tip = tip,
            style = style,
            onConfirmation = onConfirmation,
            button1 = button1,
            button2 = button2
        )
    }
}
